/*
 * Builds the offer wall endpoint URLs from settings held in one shared instance and performs the
 * blocking HTTP calls that fetch them. Callers must store the schema, dev flag and sub IDs with
 * set_request_settings and set_sub_ids before calling a build method, because every URL starts
 * from buildDomain and the init URL also reads the sub IDs. The static request methods do network
 * I/O on the calling thread, so OfferWall runs them on worker threads.
 */
package com.veldavex.sdk;

import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class OfferWallRequest {
    private static OfferWallRequest INSTANCE;
    private boolean is_use_unsecured_schema = false;
    private Boolean isDev = false;
    private String subid1 = "", subid2 = "", subid3 = "";
    /**
     * Used only when the dev flag is set. It is placed directly before "offerwall.example", so it
     * needs its trailing dot.
     */
    public String dev_domain = "jp.dev.";

    /**
     * The second null check inside the lock keeps two threads that race past the first check from
     * each creating an instance.
     */
    public static OfferWallRequest getInstance(){
        if (INSTANCE == null) {
            synchronized(OfferWallRequest.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfferWallRequest();
                }
            }
        }
        return INSTANCE;
    }

    public void set_request_settings(Boolean is_use_unsecured_schema, Boolean isDev){
        this.is_use_unsecured_schema = is_use_unsecured_schema;
        this.isDev = isDev;
    }
    public void set_dev_domain(String domain){
        dev_domain = domain;
    }
    public void set_sub_ids(String subid1, String subid2, String subid3){
        this.subid1 = subid1;
        this.subid2 = subid2;
        this.subid3 = subid3;
    }
    private String buildDomain(){
        String url = "", schema = "https://", domain = "";
        if(is_use_unsecured_schema) schema = "http://";
        if(isDev){
            domain = dev_domain;
            schema = "http://";
        }
        url += schema+domain;
        url += "offerwall.example";
        return url;
    }

    public String buildInitUrl(String appId, String secretKey, String userId){
        String url = buildDomain();
        url += "/sdk/init/";
        // The app ID and secret key are appended as given, while the user ID and sub IDs pass
        // through Uri.encode.
        url += "?type=sdk";
        url += "&appid=" + appId;
        url += "&secretkey=" + secretKey;
        url += "&user_id=" + Uri.encode(userId);
        url += "&platform=android";

        // TextUtils.isEmpty treats null as empty, so the null sub IDs set by shorter setConfig
        // overloads add no parameter.
        if(!TextUtils.isEmpty(this.subid1)) url += "&sub_id_1=" + Uri.encode(this.subid1);
        if(!TextUtils.isEmpty(this.subid2)) url += "&sub_id_2=" + Uri.encode(this.subid2);
        if(!TextUtils.isEmpty(this.subid3)) url += "&sub_id_3=" + Uri.encode(this.subid3);

        return url;
    }

    public String buildTrackUrl(String appId, String secretKey, String userId) {
        String url = buildDomain();
        url += "/sdk/track/";
        url += "?type=android_sdk";
        url += "&appid=" + appId;
        url += "&secretkey=" + secretKey;
        url += "&user_id=" + Uri.encode(userId);
        // Ends with an empty offer_id value, so the caller is expected to append the offer ID.
        url += "&offer_id=";

        return url;
    }

    public String buildUserConversions(String appId, String secretKey, String userId, String from_date){
        String url = buildDomain();
        url += "/sdk/get_user_conversions/";
        url += "?appid=" + appId;
        url += "&secretkey=" + secretKey;
        url += "&user_id=" + Uri.encode(userId);
        url += "&platform=android";

        // Null or empty means no start filter. OfferWall passes null for its -1 sentinel.
        if(!TextUtils.isEmpty(from_date)) url += "&from_timestamp=" + from_date;

        return url;
    }

    /**
     * Used to call the GET request from the given url
     * @param requestUrl Request url
     * @return Response as a String
     * @throws Exception thrown when the request fails
     */
    protected static String callGetRequestURL(String requestUrl) throws Exception {
        // Runs on the calling thread. getInputStream throws for connection failures and HTTP error
        // statuses, and the exception reaches the caller.
        URL url = new URL(requestUrl);
        StringBuffer response = new StringBuffer();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // optional default is GET
        connection.setRequestMethod("GET");
        InputStream inputStream = connection.getInputStream();
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        String inputLine;
        // readLine drops the line breaks, so a multi-line body comes back joined into one line.
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        inputStream.close();
        in.close();
        connection.disconnect();
        return response.toString();
    }



    /**
     * Returns nothing and swallows URL and I/O errors, so callers get no sign of failure.
     */
    protected  static void callPostRequestURL(String requestUrl){
        try {
            URL url = new URL(requestUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");

            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            // The read timeout is 10000 ms, or 10 seconds. No connect timeout is set.
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // A fixed body is written before the response is read; the response is only printed to
            // standard output.
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.writeBytes("test");
            wr.flush();
            wr.close();

            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
            }
            rd.close();
            System.out.println(response.toString() + "\n");
            conn.disconnect();

        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
    }




}
