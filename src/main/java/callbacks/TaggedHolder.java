/* Holds a value with a tag. Tag 12: the callback of a login log upload, which only logs how it went. */
package callbacks;

public class TaggedHolder implements app.bridge.ResponseCallback {
    public final Object value;
    public final int tag;

    public TaggedHolder(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void onResponse(net.HttpResult response) { app.bridge.SdkHelper.logD("SendLog", "log report answered " + response.code); }

    @Override
    public void onError(errors.SdkError error) { app.bridge.SdkHelper.logD("SendLog", "log report failed " + error.code); }
}
