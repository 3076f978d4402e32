/*
 * Routes app requests (FAQ, gifts, chat, history and more) through loadConfig. loadConfig first
 * makes sure a base URL and its host are known, either by decrypting one from SharedPreferences or
 * by storing an encrypted copy of the one the app gave. Then, when a stored timestamp has passed
 * or lies too far ahead, it posts a JSON request through Volley before reporting. Most public
 * methods wrap their work in a callback object that loadConfig calls with 1 on success or -9 plus
 * a message on failure. baseUrl, host, prefs and status are static and shared by every call,
 * app_java seeds baseUrl, and keys and URLs come from stringTable, built in the static
 * initializer.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.net.URI;
import java.util.HashMap;

import org.json.JSONObject;
import org.eldatia.mintlib.sensor.BufferedRecorder;
import org.eldatia.mintlib.sensor.CompositeSensor;
import org.eldatia.mintlib.sensor.IntervalCollector;

public class GetURL {

    /**
     * Last value given to setStatus and read back by getStatus.
     */
    private static int status;

    /**
     * Created lazily by getPreferences and reused afterwards, so getPrefs returns null until that
     * first call.
     */
    private static SharedPreferences prefs;
    /**
     * Null until app_java seeds it or loadConfig reads it from preferences; once set, app_java
     * does not overwrite it.
     */
    static String baseUrl = null;
    /**
     * Host part of baseUrl. While this or baseUrl is null, loadConfig redoes URL setup on every
     * call.
     */
    static String host = null;

    static SharedPreferences getPrefs()
    {
        return prefs;
    }

    /**
     * Returns its argument so a caller can store and use a status in one expression.
     */
    static int setStatus(int value)
    {
        status = value;
        return value;
    }

    /**
     * Only the first caller's context is used; later calls get the cached instance whatever
     * context they pass. The file name is the package name plus a suffix from stringTable, opened
     * in private mode.
     */
    static SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(
                    context.getPackageName() + stringTable[20], Context.MODE_PRIVATE);

            return prefs;
        } else {
            return prefs;
        }
    }

    /**
     * Prefixes the token key, then replaces the session key and two other table strings in that
     * order, so those values are not passed on in text given to callbacks.
     */
    static String sanitizeUrl(String msg)
    {
        return (GetAuth.getTokenKey() + msg).replace(GetAuth.getSessionKey(),stringTable[10] )
                .replace(stringTable[11], stringTable[30]).replace(stringTable[1], stringTable[30]);
    }


      /**
       * Null or empty messages return at once without a network call.
       */
      static void sendMessage(Context context, String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        loadConfig(context, new MessageRequest(message, context));
    }
    /**
     * Package-visible wrapper that lets callback classes reach the private sendWithDeviceInfo.
     */
    static void sendParams(final Context context, HashMap params, final SharedPreferences prefs, String lib_version_name, ResultCallback callback) {
        sendWithDeviceInfo(context, params, prefs, lib_version_name, callback);
    }
        static void loadConfig(Context context, ErrorCallback callback) {
            // Read once, so a change to GetAuth.resetToggle during this call does not alter which
            // branches run.
            boolean forcetoggle =  GetAuth.resetToggle;
            if (host == null || baseUrl == null) {
                // Clearing the ready flag makes the timestamp check below run after URL setup.
                GetAuth.stringTableReady = false;
                try {
                    // A null baseUrl here means it must come from preferences; otherwise the app
                    // supplied it and it is written out encrypted below.
                    boolean loadedFromPrefs = baseUrl == null;
                    if (loadedFromPrefs) {
                        SharedPreferences prefs = getPreferences(context);
                        String decryptedUrl = CryptoUtil.decrypt(prefs.getString(stringTable[4], stringTable[12]));
                        // A decrypted value equal to stringTable[13] is treated as failure and
                        // reported as -9 without setting baseUrl.
                        if (decryptedUrl.equals(stringTable[13])) {
                            callback.onResult(-9, sanitizeUrl(stringTable[33]));
                            return;
                        }
                        baseUrl = decryptedUrl;
                    }

                    // a URL given by the app is stored encrypted
                    if (!loadedFromPrefs || forcetoggle)
                        {
                            String encryptedUrl = CryptoUtil.encrypt(baseUrl);
                            if (encryptedUrl.equals(stringTable[13])) {
                                callback.onResult(-9, sanitizeUrl(stringTable[14]));
                                return;
                            }
                            getPreferences(context).edit().putString(stringTable[8], encryptedUrl).apply();
                        }
                    // URI throws on a malformed URL; the catch below reports -9 and leaves host
                    // null, so the next call retries setup.
                    host = new URI(baseUrl).getHost();
                }
                catch (Exception e)
                {
                    callback.onResult(-9, sanitizeUrl(e.getMessage()));
                    return;

                }

            }

           // When already ready, success is reported at once; with forcetoggle set the code goes
           // on to recheck and may report 1 a second time.
           if (GetAuth.stringTableReady)
           {

               callback.onResult(1, "");
               if (!forcetoggle) {
                   return;
               }

           }

               try {

                   String packageName = context.getApplicationContext().getPackageName();
                   // Apps whose package name begins with stringTable[0] are refused with -9.
                   if (packageName.startsWith(stringTable[0])) {
                       callback.onResult(-9, sanitizeUrl(stringTable[14]));
                       return;
                   }

               long timestamp = -1;
               // The timestamp is stored encrypted as milliseconds and stays -1 when absent. A
               // parse failure is caught below and becomes -9.
               String ts = getPreferences(context).getString(stringTable[3], null);
               if (ts != null || forcetoggle) {
                   timestamp = Long.parseLong(CryptoUtil.decrypt(ts));
               }
               long currentTime = System.currentTimeMillis();
               // How far the stored time lies ahead. For example, stored 5000 ms ahead gives diff
               // 5000, and a request goes out only if that exceeds the limit parsed from
               // stringTable[26]. A past timestamp, including the -1 default, also sends one.
               long diff = timestamp - currentTime;


               if (diff > Integer.parseInt(stringTable[26]) || timestamp < currentTime) {
                   String endpoint = stringTable[19];

                   HashMap<String, Object> jsonParams = new HashMap<String, Object>();
                   jsonParams.put(stringTable[16], stringTable[17] + packageName);
                   jsonParams.put(stringTable[22], host);

                   // The POST only happens when stringTable[15] equals the session key; otherwise
                   // -9 is reported with the token and phone keys.
                   if (!stringTable[15].equals(GetAuth.getSessionKey()))
                   {
                       callback.onResult(-9, GetAuth.getTokenKey() + GetAuth.getPhoneKey());
                       return;
                   }



                       // Both listeners wrap the same callback, so the result arrives
                       // asynchronously; without forcetoggle the method returns and leaves
                       // reporting to them.
                       JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, stringTable[15],
                               new JSONObject(jsonParams),
                               new JsonSuccessListener(callback),
                               new ErrorForwarder(callback));


                       RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                       requestQueue.add(jsonRequest);
                       if (!forcetoggle) {
                           return;
                       }

               }
               // Reached when the timestamp is within range, or after posting with forcetoggle
               // set; marks the table ready and reports success.
               GetAuth.stringTableReady = true; callback.onResult(1, "");
           }
            catch (Exception e)
           {
               callback.onResult(-9, sanitizeUrl(e.getMessage()));
           }
        }

    /**
     * Public entry point. It clears the ready flag so loadConfig rechecks, seeds baseUrl only if
     * unset, and lets ParamsRequest receive the outcome.
     */
    public static void app_java(Context context, String input, HashMap<String, String> params, SharedPreferences prefs, String lib_version_name, ResultCallback callback) {

        GetAuth.stringTableReady = false;
        if(baseUrl == null)
        baseUrl = input;
        loadConfig(context, new ParamsRequest(prefs, context, params, lib_version_name, callback));

}

    static int getStatus() {
        return status;
    }

    /**
     * Null or empty errors are dropped before any network work.
     */
    static void sendAlert(Context context, String error) {
        if (error == null || error.isEmpty()) {
            return;
        }
        loadConfig(context, new AlertRequest(error, context));
    }

    /**
     * Two stored values are added only when a device id is found. Version code and name come from
     * PackageManager, and if that lookup throws, those two keys are left out and the request still
     * goes out.
     */
    private static void sendWithDeviceInfo(final Context context, HashMap<String, String> params, final SharedPreferences prefs, String lib_version_name, ResultCallback callback) {



        final String deviceId = HttpClient.getDeviceId(context, stringTable[31]);
        if (deviceId != null) {
            params.put(stringTable[29], prefs.getString(stringTable[28], stringTable[23]));
            params.put(stringTable[21], prefs.getString(stringTable[7], stringTable[6]));
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put(stringTable[18], String.valueOf(info.versionCode));
            params.put(stringTable[9], info.versionName);
        } catch (Exception ignored) {
        }
        // The endpoint is baseUrl, a table path and a value stored in prefs; the device id also
        // travels in the request object.
        AuthJsonRequest request = new AuthJsonRequest(Request.Method.POST, baseUrl + stringTable[24] + prefs.getString(stringTable[5], stringTable[6]),
                new JSONObject(params),
                new AuthResponseHandler(context, callback, prefs, deviceId, lib_version_name),
                new StringErrorListener(callback),
                deviceId);
        RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
        // 30-second timeout, zero retries, backoff multiplier 1.0, so a slow server yields a
        // single failure rather than a repeated post.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        queue.add(request);
    }
    static void refresh(Context context, ErrorCallback callback) {
        initCacheAndLoad(context, callback);
    }

    /**
     * Two collectors, each with delay 500 and count 3, are combined and started; CacheLoadCallback
     * receives their result with the caller's callback. This path skips loadConfig.
     */
    private static void initCacheAndLoad(Context context, ErrorCallback callback) {
        IntervalCollector accelerometer = IntervalCollector.builder()
                .setDelay(500)
                .setCount(3)
                .build();
        BufferedRecorder gyroscope = BufferedRecorder.builder()
                .setDelay(500)
                .setCount(3)
                .build();
        CompositeSensor sensors = new CompositeSensor(accelerometer, gyroscope);
        sensors.start(context, new CacheLoadCallback(callback, context));
    }

    /**
     * Skips loadConfig and calls HttpClient directly with a URL built from stringTable[2], pt and
     * stringTable[25].
     */
    public static void getCc(Context context, String pt, ResultCallback callback)
    {

        String url = stringTable[2] + pt + stringTable[25];
        HttpClient.request(context, url, null, null,false, new CcResponseListener(callback, context));

    }
    public static void getFaq(Context context, ResultCallback callback)
    {
        loadConfig(context, new FaqRequest(context, callback));
    }


    public static void getGifts(Context context, ResultCallback callback)
    {
        loadConfig(context, new GiftsRequest(context, callback));
    }


    /**
     * wait is handed to DelayedHistoryRequest along with the callback.
     */
    public static void getHistory(Context context, int wait, ResultCallback callback)
    {
        loadConfig(context, new DelayedHistoryRequest(context, wait, callback));
    }

    /**
     * Splits the cached entry under stringTable[27] on stringTable[32] and, for the first piece
     * starting with data, returns the second part of splitting it in two. Returns null when
     * nothing is cached, nothing matches, or any exception is thrown.
     */
    public static String getMiscData(String data)
    {
        try
        {
        String misc = GetNet.getCached(stringTable[27]);
        if (misc != null)
        {
            if (!misc.isEmpty())
            {
                String[] allData = misc.split(stringTable[32]);
                for (String content: allData)
                {
                    if (content.startsWith(data + ""))
                    {
                        return content.split("", 2)[1];
                    }
                }
            }
        }
            return null;
        }
        catch (Exception e)
        {
            return null;
        }
    }


    public static void getPPV(Context context, ResultCallback callback)
    {
        loadConfig(context, new PpvRequest(context, callback));
    }

    public static void getRef(Context context, ResultCallback callback)
    {
        loadConfig(context, new RefRequest(context, callback));
    }

    public static void getRefHistory(Context context, ResultCallback callback)
    {
        loadConfig(context, new RefHistoryRequest(context, callback));
    }
    public static void getSupport(Context context, ResultCallback callback)
    {
        loadConfig(context, new SupportRequest(context, callback));
    }

    public static void getTos(Context context, ResultCallback callback)
    {
        loadConfig(context, new TosRequest(context, callback));
    }

    /**
     * language and no_ratelimit go unchanged into InfoRequest.
     */
    public static void info(Context context, String language, boolean no_ratelimit, ResultCallback callback)
    {
        loadConfig(context, new InfoRequest(context, language, no_ratelimit, callback));
    }
    public static void leaderboard(Context context, ResultCallback callback)
    {
        loadConfig(context, new LeaderboardRequest(context, callback));
    }

    public static void loadChat(Context context, String owner, ResultCallback callback)
    {
        loadConfig(context, new LoadChatRequest(context, owner, callback));
    }

    public static void postChat(Context context, String owner, String message, ResultCallback callback)
    {
        loadConfig(context, new PostChatRequest(owner, message, context, callback));
    }

    public static void readChat(Context context, ResultCallback callback)
    {
        loadConfig(context, new ReadChatRequest(context, callback));
    }


    public static void requestGift(Context context, String gift, String target,ResultCallback callback)
    {
        loadConfig(context, new GiftRequest(gift, target, context, callback));
    }

    public static void sendSupport(Context context, String message, ResultCallback callback)
    {
        loadConfig(context, new SendSupportRequest(message, context, callback));
    }


    /**
     * Filled once by the static initializer; every index used above relies on entries keeping this
     * order.
     */
    private static final String[] stringTable;
    /**
     * Public and mutable, but neither read nor written in this class.
     */
    public static int lastValue;



    // decodes the string table from two chunked, xor-encoded segments
    static {
        // Room for 34 entries; count advances once per chunk decoded.
        String[] arr = new String[34];
        String str = "";
        int len = "".length();
        int chunkLength = 2;
        int count = 0;
        int position = -1;
        boolean secondSegment = false;
        while (true) {
            if (len == 0) break; // the source is empty here: nothing to decode
            // After each chunk, the next char gives the next chunk's length, so reading skips past
            // it. Example: length 2 at start 0 covers chars 0 and 1, char 2 gives the next length,
            // and the next chunk starts at 3.
            int start = position + 1;
            char[] charValues = str.substring(start, start + chunkLength).toCharArray();
            int k = 0;
            do {
                int key;
                // The key depends on the char's index within the chunk, cycling through seven
                // values.
                switch (k % 7) {
                    case 0:
                        key = 45;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 117;
                        break;
                    case 3:
                        key = 93;
                        break;
                    case 4:
                        key = 110;
                        break;
                    case 5:
                        key = 11;
                        break;
                    default:
                        key = 65;
                        break;
                }
                charValues[k] = (char) (charValues[k] ^ key);
                k++;
            } while (k < charValues.length);
            // Interning lets equal strings share one instance.
            arr[count++] = new String(charValues).intern();
            position = start + chunkLength;
            if (position < len) {
                chunkLength = str.charAt(position);
                continue;
            }
            // After the first segment the loop restarts on the second with initial chunk length 3;
            // after the second it stops.
            if (secondSegment) {
                break;
            }
            secondSegment = true;
            str = "";
            len = "".length();
            chunkLength = 3;
            position = -1;
        }
        stringTable = arr;

    }

}
