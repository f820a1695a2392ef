/* Stands in for the Flutter engine's ImageDecoder header listener: decodes into software memory so Flutter can read the pixels. */
package decoding;

import android.graphics.ImageDecoder;

public class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Object owner;

    public DecoderListener(Object owner) { this.owner = owner; }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
