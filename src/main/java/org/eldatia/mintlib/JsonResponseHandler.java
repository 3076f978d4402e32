/*
 * Passes an upload's JSON result on to the owning AttachmentUploadTask's callback. Errors go
 * through unchanged. A success is reduced to one string field, read under a key that is unmasked
 * once when the class loads.
 */
package org.eldatia.mintlib;

import org.json.JSONObject;

class JsonResponseHandler implements JsonCallback{
    final AttachmentUploadTask owner;

    JsonResponseHandler(AttachmentUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        owner.callback.onError(code, message);
    }

    static private final String responseKey;

    static {
        char[] chars = "".toCharArray();
        int pos = 0;
        // Without this guard the do-while would index an empty array and throw.
        if (chars.length > 0) // the source is empty here: nothing to decode
        do {
            chars[pos] = unmask(chars[pos], pos);
            pos++;
        } while (pos < chars.length);
        responseKey = new String(chars).intern();
    }

    /**
     * Each char is XORed with one of seven values chosen by pos % 7, so positions 0 and 7 share a
     * value.
     */
    private static char unmask(char value, int pos) {
        int mask;
        switch (pos % 7) {
            case 0:
                mask = 10;
                break;
            case 1:
                mask = 97;
                break;
            case 2:
                mask = 88;
                break;
            case 3:
                mask = 109;
                break;
            case 4:
                mask = 14;
                break;
            case 5:
                mask = 46;
                break;
            default:
                mask = 33;
                break;
        }
        return (char) (value ^ mask);
    }

    @Override
    public void onSuccess(JSONObject json) {

        // A missing or non-string field makes getString throw. Because the owner's onSuccess also
        // runs inside this try, an exception it throws is reported through onError with code 0 as
        // well.
        try {
            owner.callback.onSuccess(json.getString(responseKey));
        } catch (Exception ex) {
            owner.callback.onError(0, ex.getMessage());
        }
    }
}
