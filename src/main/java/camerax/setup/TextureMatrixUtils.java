/*
 * Static helpers that edit an OpenGL 4x4 matrix array in place, so texture coordinates flip or
 * rotate around the texture centre (0.5, 0.5); nothing is returned.
 */
package camerax.setup;

import android.opengl.Matrix;

public abstract class TextureMatrixUtils {
    // This is a utility class for manipulating texture matrices using the Android OpenGL (ES) API.

    /**
     * This method applies a vertical flip to the given texture matrix.
     * It does this by translating the matrix by 0.5 units along y,
     * scaling it by -1 in the y-direction,
     * and then translating it back by -0.5 units along y.
     * @param matrixArray the texture matrix to flip vertically
     */
    public static void flipVertical(float[] matrixArray) {
        // Matrix.translateM and scaleM post-multiply, so a point meets the last step first: y
        // becomes -(y - 0.5) + 0.5 = 1 - y, e.g. 0.25 maps to 0.75 and 0 maps to 1.
        Matrix.translateM(matrixArray, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(matrixArray, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(matrixArray, 0, -0.0f, -0.5f, 0.0f);
    }

    /**
     * This method applies a rotation to the given texture matrix.
     * It does this by first translating the matrix so that the center of rotation is at the origin,
     * then rotating the matrix around the z-axis by the specified number of degrees,
     * and finally translating the matrix back to its original position.
     * @param rotationDegrees the rotation degrees for the rotation operation
     * @param matrixArray the texture matrix to rotate
     */
    public static void applyRotation(float[] matrixArray, float rotationDegrees) {
        // Same sandwich as the flip: (0.5, 0.5) stays fixed, and 90 degrees sends (1, 0.5) to
        // (0.5, 1).
        Matrix.translateM(matrixArray, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrixArray, 0, rotationDegrees, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrixArray, 0, -0.5f, -0.5f, 0.0f);
    }


}
