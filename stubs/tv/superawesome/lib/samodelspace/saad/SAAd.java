// Stand-in for this ad SDK class: called members only.
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

public class SAAd {

    public JSONObject writeToJson() {
        return new JSONObject();
    }
}
