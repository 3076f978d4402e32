/*
 * Holds one process-wide offer wall configuration and turns it into network requests whose
 * outcomes reach the app through a single registered listener. Callers set credentials with
 * setConfig, and optionally the schema, dev mode and dev domain, before calling showOfferWall or
 * getUserWallCredits. Both of those push the current settings into the shared OfferWallRequest,
 * build a URL from it and fetch it on a new background thread. A valid init response URL is handed
 * to MainActivity through an Intent. Every failure and each conversion result goes through the
 * private offerWallCallback dispatcher, which maps a type string to one listener method.
 */
package com.veldavex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferWall {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static OfferWall instance;
    /**
     * The sub IDs stay null when a shorter setConfig overload is used; null or empty ones are left
     * out of the init URL.
     */
    private String appId, secretKey, userId, subid1, subid2, subid3, finalResponse;
    private Boolean isDev = false;
    private OfferWallListener mOfferwallListener;
    /**
     * Copied into the shared request builder on every request. It has no effect in dev mode, which
     * always uses HTTP.
     */
    private boolean is_use_unsecured_schema = false;

    /**
     * Synchronized so that two threads making the first call at the same time still get the same
     * instance.
     */
    public synchronized static OfferWall getInstance(){
        if (instance == null){
            instance = new OfferWall();
        }
        return instance;
    }

    /**
     * The sub IDs are not required. Reports true once setConfig has received non-null app ID,
     * secret key and user ID.
     */
    public boolean isInitialized(){
        return appId != null && secretKey != null && userId != null;
    }


    /**
     * Use this method to add Config to the SDK
     * @param appId VeldaVex App ID
     * @param secretKey secret key for you app
     * @param userId Identifier for your user
     * @param subid1 Use this to pass aditional information - OPTIONAL - can be null
     * @param subid2 Use this to pass aditional information - OPTIONAL - can be null
     * @param subid3 Use this to pass aditional information - OPTIONAL - can be null
     * @return OfferWall instance
     */
    public OfferWall setConfig(String appId, String secretKey, String userId, String subid1, String subid2, String subid3){
        // Every field is overwritten, so calling a shorter overload later clears sub IDs that were
        // set earlier back to null.
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
        this.subid1 = subid1;
        this.subid2 = subid2;
        this.subid3 = subid3;
        return this;
    }

    public OfferWall setConfig(String appId, String secretKey, String userId, String subid1, String subid2){
        this.setConfig(appId, secretKey, userId, subid1, subid2, null);
        return this;
    }

    public OfferWall setConfig(String appId, String secretKey, String userId, String subid1){
        this.setConfig(appId, secretKey, userId, subid1, null, null);
        return this;
    }

    public OfferWall setConfig(String appId, String secretKey, String userId){
        this.setConfig(appId, secretKey, userId, null, null, null);
        return this;
    }

    /**
     * Force request to be done via HTTP
     * Default is via HTTPS
     */
    public void useHttpSchema(Boolean is_use_unsecured){
        // Takes effect at the next showOfferWall or getUserWallCredits call, when it is copied
        // into OfferWallRequest.
        is_use_unsecured_schema = is_use_unsecured;
    }

    /**
     * Use when in dev mode
     *
     * @param isDevelopment  Is Development or not
     */
    public void useForDevelopment(Boolean isDevelopment) {
        isDev = isDevelopment;
    }

    /**
     * Custom Dev Domain
     */
    public void setDevDomain(String domain){
        // Written straight into the shared builder and used only in dev mode. It is prefixed to
        // the host, so "jp.dev." gives "jp.dev.offerwall.example".
        OfferWallRequest ot_request = OfferWallRequest.getInstance();
        ot_request.set_dev_domain(domain);
    }

    /**
     * Method used to launch OfferWall
     */
    public void showOfferWall(final Activity activity) throws Exception {
        // Failures are reported through the listener, not thrown, so nothing is heard if no
        // listener is set.
        if(activity == null){
            offerWallCallback("INIT_FAIL", "Error: NULL Activity or Context");
            return;
        }
        // Checks the shared singleton's configuration rather than this object's own fields.
        if(!OfferWall.getInstance().isInitialized()){
            offerWallCallback("INIT_FAIL", "OfferWall SDK not initialized");
            return;
        }
        // The settings must be pushed into the shared builder before buildInitUrl, because it
        // reads the schema, dev flag and sub IDs from there.
        OfferWallRequest ot_request = OfferWallRequest.getInstance();
        ot_request.set_request_settings(is_use_unsecured_schema, isDev);
        ot_request.set_sub_ids(subid1, subid2, subid3);

        String url = ot_request.buildInitUrl(appId, secretKey, userId);
        // The schema flag is captured now so that a later useHttpSchema call cannot change what
        // this launch passes to MainActivity.
        final Boolean url_schema = is_use_unsecured_schema;

        // This catch covers only creating and starting the thread. Network and parsing errors are
        // reported from inside run(), so listener methods are called on the worker thread.
        try {
            new Thread(new Runnable() {
                public void run() {
                    try{
                        String result = OfferWallRequest.callGetRequestURL(url);
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject finalResponse = new JSONObject(result);
                            if(finalResponse.toString().isEmpty()) {
                                offerWallCallback("INIT_FAIL", "Invalid JSON response");
                            }else{
                                // getString throws if "response" is missing, and the outer catch
                                // then reports the server-access error.
                                String ot_url = finalResponse.getString("response");
                                if(ot_url.isEmpty()) offerWallCallback("INIT_FAIL", "The request did not succeed, unable to parse the response");
                                else if(URLUtil.isValidUrl(ot_url)) {
                                    // MainActivity is started from the worker thread and receives
                                    // the offer wall URL together with the schema flag and
                                    // credentials.
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("ot_url", ot_url);
                                    intent.putExtra("is_http", url_schema);
                                    intent.putExtra("app_id", appId);
                                    intent.putExtra("secret_key", secretKey);
                                    intent.putExtra("user_id", userId);
                                    ContextCompat.startActivity(activity, intent, new Bundle());
                                }else{
                                    offerWallCallback("INIT_FAIL", "The request did not succeed, unable to parse the response");
                                }
                            }
                        } else {
                            offerWallCallback("INIT_FAIL", "Sorry, something went wrong, please try again later");
                        }
                    }catch(Exception e){
                        offerWallCallback("INIT_FAIL", "There was an error while accessing the server. Please try again.");
                    }
                }
            }).start();

        } catch (Exception e) {
            offerWallCallback("INIT_FAIL", "Connection failed. There was an error connecting to our servers.");
        }
    }

    /**
     * Get Credits (Transactions) for User
     */
    public void getUserWallCredits(){
        // The value -1 means no start time, so no from_timestamp parameter is sent.
        this.getUserWallCredits(-1);
    }

    public void getUserWallCredits(long from_date){
        OfferWallRequest ot_request = OfferWallRequest.getInstance();
        ot_request.set_request_settings(is_use_unsecured_schema, isDev);
        ot_request.set_sub_ids(subid1, subid2, subid3);
        String url;

        if(from_date == -1){
            url = ot_request.buildUserConversions(appId, secretKey, userId, null);
            request_GetUserWallCredits(ot_request, url);
        }else{
            // Only future times are rejected. For example, from_date 1000 passes and is sent as
            // "&from_timestamp=1000".
            if(!validateDate(from_date)){
                offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Date! Date format should be yyyy-MM-dd");
            }else{
                url = ot_request.buildUserConversions(appId, secretKey, userId, String.valueOf(from_date));
                request_GetUserWallCredits(ot_request, url);
            }
        }
    }

    private void request_GetUserWallCredits(final OfferWallRequest ot_request, final String url){
        try {
            new Thread(new Runnable() {
                public void run() {
                    try{
                        // The "response" array is turned back into a string here and parsed again
                        // by the dispatcher. If it is missing or is not an array, an exception is
                        // thrown and the 0x1c message is sent.
                        String callResponse = OfferWallRequest.callGetRequestURL(url);
                        if (!TextUtils.isEmpty(callResponse)) {
                            JSONObject finalResponse = new JSONObject(callResponse);
                            if(finalResponse.toString().isEmpty()){
                                // Each error path passes its own suffix, so messages from the
                                // different branches can be told apart.
                                offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty.0x1a");
                            }else{
                                offerWallCallback("USER_CONVERSIONS", finalResponse.getJSONArray("response").toString());
                            }
                        } else {
                            offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty.0x1b");
                        }
                    }catch(Exception e){
                        offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty.0x1c");
                    }
                }
            }).start();
        } catch (Exception e) {
            offerWallCallback("USER_CONVERSIONS_ERROR", "Invalid Response. Response is empty.0x1d");
        }
    }

    /**
     * from_date is taken as epoch milliseconds; a value equal to the current time is accepted.
     */
    public static boolean validateDate(long from_date) {
        return from_date <= System.currentTimeMillis();
    }


    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setOfferWallListener(OfferWallListener listener) {
        mOfferwallListener = listener;
    }

    public OfferWallListener getOfferWallListener() {
        return mOfferwallListener;
    }

    /**
     * The short overloads fill in zero credits and a null message, then hand off to the full
     * dispatcher.
     */
    protected void offerWallCallback(String type){
        offerWallCallback(type, 0.0, 0.0, null);
    }

    protected void offerWallCallback(String type, String message) {
        offerWallCallback(type, 0.0, 0.0, message);
    }
    protected void offerWallCallback(String type, double credits, double totalCredits){
        offerWallCallback(type, credits, totalCredits, null);
    }
    private void offerWallCallback(String type, double credits, double totalCredits, String message) {
        // With no listener, every event is silently dropped. Types that match no branch below are
        // also ignored.
        if (mOfferwallListener == null) {
            return;
        }

        if("INIT_SUCCESS".equals(type)) {
            mOfferwallListener.onOfferWallInitSuccess();
        } else if("INIT_FAIL".equals(type)) {
            mOfferwallListener.onOfferWallInitFail(message);
        } else if("LOAD_FAIL".equals(type)) {
            mOfferwallListener.onOfferLoadFail(message);
        } else if("OPENED".equals(type)) {
            mOfferwallListener.onOfferWallOpened();
        } else if("OFFER_CLICKED".equals(type)) {
            mOfferwallListener.onOfferWallOfferClicked(message);
        } else if("AD_CREDITED".equals(type)) {
            mOfferwallListener.onOfferWallCredited(credits, totalCredits);
        } else if("CLOSED".equals(type)) {
            mOfferwallListener.onOfferWallClosed();
        } else if("USER_CONVERSIONS".equals(type)) {
            // The message carries the conversions as JSON text. If it fails to parse, the outcome
            // becomes the credits error callback instead.
            try{
                JSONArray res = new JSONArray(message);
                mOfferwallListener.onOfferWallGetUserCredits(res);
            }catch (Exception e){
                mOfferwallListener.onOfferWallGetUserCreditsError("Error on Getting User Conversions. Please try again later.");
            }
        } else if("USER_CONVERSIONS_ERROR".equals(type)) {
            mOfferwallListener.onOfferWallGetUserCreditsError(message);
        }
    }
}
