package org.eldatia.mintlib;

import java.util.ArrayList;
import java.util.HashMap;

/** The host app's callback for the account and content calls. */
public interface ResultCallback extends RequestCallback {
    void onSuccess(String result);

    void onError(int code, String message);

    void onSuccessHashMap(HashMap<String, String> result);

    void onSuccessListHashMap(ArrayList<HashMap<String, String>> result);
}
