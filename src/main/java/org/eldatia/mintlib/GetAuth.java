package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.media.MediaDrm;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class GetAuth {
    public static boolean resetToggle;
    private static final String[] stringTable;
    static boolean stringTableReady;

    // Decodes the XOR-masked, length-prefixed string table.
    static {
        String[] decoded = new String[60];
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u0005';
        int count = 0;
        int end = -1;
        outer: while (true) {
            if (packedLength == 0) { stringTable = decoded; break; } // the source is empty here: nothing to decode
            int start = end + 1;
            String chunk = packed.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int needsXor;
                if (charCount <= 1) {
                    needsXor = 1;
                } else {
                    needsXor = 0;
                }
                while (true) {
                    if (needsXor != 0) {
                        int keyIndex = pos;
                        while (true) {
                            char ch = chars[pos];
                            int mask;
                            switch (keyIndex % 7) {
                                case 0:
                                    mask = 119;
                                    break;
                                case 1:
                                    mask = 67;
                                    break;
                                case 2:
                                    mask = 102;
                                    break;
                                case 3:
                                    mask = 16;
                                    break;
                                case 4:
                                    mask = 20;
                                    break;
                                case 5:
                                    mask = 8;
                                    break;
                                default:
                                    mask = 112;
                                    break;
                            }
                            chars[pos] = (char) (ch ^ mask);
                            keyIndex++;
                            if (charCount != 0) {
                                break;
                            }
                            pos = charCount;
                        }
                        pos = keyIndex;
                        needsXor = 0;
                        continue;
                    }
                    if (charCount <= pos) {
                        String value = new String(chars).intern();
                        int nextCount;
                        int nextEnd;
                        switch (pass) {
                            case 0:
                                nextCount = count + 1;
                                decoded[count] = value;
                                nextEnd = start + chunkLength;
                                if (nextEnd < packedLength) {
                                    chunkLength = packed.charAt(nextEnd);
                                    break;
                                }
                                stringTable = decoded;
                                stringTableReady = false;
                                break outer;
                            default:
                                nextCount = count + 1;
                                decoded[count] = value;
                                end = start + chunkLength;
                                if (end < packedLength) {
                                    chunkLength = packed.charAt(end);
                                    count = nextCount;
                                    continue outer;
                                }
                                packed = "";
                                packedLength = "".length();
                                chunkLength = '\f';
                                nextEnd = -1;
                                break;
                        }
                        count = nextCount;
                        start = nextEnd + 1;
                        chunk = packed.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    needsXor = 1;
                }
            }
        }
    }

    static String getVersionNameKey() {
        return stringTable[18];
    }

    // Tries several DRM schemes in turn; falls back to the package name alone.
    private static String getDeviceId(Context context) {
        byte[] data = context.getPackageName().getBytes();
        try {
            MediaDrm mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
            return Base64.encodeToString((new String(mediaDrm.getPropertyByteArray(stringTable[52]), stringTable[14])
                    + new String(data, stringTable[23])).getBytes(stringTable[23]), Base64.NO_WRAP);
        } catch (Exception e) {
            try {
                MediaDrm mediaDrm = new MediaDrm(new UUID(-1186680826959645954L, -5988876978535335093L));
                return Base64.encodeToString((new String(mediaDrm.getPropertyByteArray(stringTable[10]), stringTable[23])
                        + new String(data, stringTable[23])).getBytes(stringTable[23]), Base64.NO_WRAP);
            } catch (Exception e2) {
                try {
                    MediaDrm mediaDrm = new MediaDrm(new UUID(-2129748144642739255L, 8654423357094679310L));
                    return Base64.encodeToString((new String(mediaDrm.getPropertyByteArray(stringTable[10]), stringTable[23])
                            + new String(data, stringTable[23])).getBytes(stringTable[23]), Base64.NO_WRAP);
                } catch (Exception e3) {
                    try {
                        MediaDrm mediaDrm = new MediaDrm(new UUID(-7348484286925749626L, -6083546864340672619L));
                        return Base64.encodeToString((new String(mediaDrm.getPropertyByteArray(stringTable[10]), stringTable[23])
                                + new String(data, stringTable[23])).getBytes(stringTable[23]), Base64.NO_WRAP);
                    } catch (Exception e4) {
                        return Base64.encodeToString(data, Base64.NO_WRAP);
                    }
                }
            }
        }
    }

    static byte[] convert(Bitmap bitmap) {
        return compressPng(bitmap);
    }

    static String getPhoneKey() {
        return stringTable[4];
    }

    private static byte[] compressPng(Bitmap bitmap) {
        java.io.ByteArrayOutputStream s = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, s);
        return s.toByteArray();
    }

    public static void balance(Context context, SharedPreferences sp, ResultCallback callback) {
        String v = sp.getBoolean(stringTable[21], true) ? "" : "";
        String balanceUrl = GetURL.baseUrl + stringTable[50] + v;
        String base64cred = cred(context);
        HttpClient.getWithCred(context, balanceUrl, base64cred,
                new BalanceListener(callback, context));
    }

    static String getSessionKey() {
        return stringTable[34];
    }

    public static void confirmReg(Context context, String waExtra, ResultCallback callback) {
        if (waExtra == null || !waExtra.contains(stringTable[35])) {
            callback.onError(0, DataParse.getStr(context, stringTable[58], null));
            return;
        }
        String url = waExtra.replace(stringTable[27], stringTable[47]);
        StringRequest req = new StringRequest(Request.Method.GET, url,
                new ConfirmRegListener(callback, context),
                new ConfirmRegErrorListener(callback));
        Volley.newRequestQueue(context.getApplicationContext()).add(req);
    }

    public static String cred(Context context) {
        return HttpClient.getValue(context, stringTable[29]);
    }

    static String getTokenKey() {
        return stringTable[53];
    }

    public static void login(Context context, String mintusername, String mintpassword, SharedPreferences sp, ResultCallback callback) {
        String loginUrl = GetURL.baseUrl + stringTable[39];
        HashMap<String, String> formData = new HashMap<>();
        formData.put(stringTable[36], mintusername);
        formData.put(stringTable[22], mintpassword);
        formData.put(stringTable[56], getDeviceId(context));
        formData.put(stringTable[30], sp.getString(stringTable[45], stringTable[38]));
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            formData.put(stringTable[15], String.valueOf(pInfo.versionCode));
            formData.put(stringTable[59], pInfo.versionName);
        } catch (Exception e) {
        }
        HttpClient.postForm(context, loginUrl, formData, null, true,
                new LoginListener(context, callback));
    }

    public static void pLogin(Context context, String username, SharedPreferences sp, ResultCallback callback) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String key = defaultPrefs.getString(stringTable[17], null);
        HashMap<String, String> formData = new HashMap<>();

        String encrypted = CryptoUtil.encrypt(key, username.replace("", ""), false);
        formData.put("", encrypted);
        formData.put(stringTable[56], getDeviceId(context));
        formData.put(stringTable[31], GetNet.getCached(stringTable[31]));
        formData.put(stringTable[20], sp.getString(stringTable[49], stringTable[38]));
        formData.put(stringTable[30], sp.getString(stringTable[45], stringTable[38]));
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            formData.put(stringTable[15], String.valueOf(pInfo.versionCode));
            formData.put(stringTable[59], pInfo.versionName);
        } catch (Exception e) {
        }

        HttpClient.postForm(context, GetURL.baseUrl + stringTable[19], formData, null, true,
                new PLoginListener(context, callback));
    }

    public static void profile(Context context, ResultCallback callback) {
        String profileUrl = GetURL.baseUrl + stringTable[42];
        String cred = cred(context);
        HttpClient.getWithCred(context, profileUrl, cred,
                new ProfileListener(callback));
    }

    public static void register(Context context, String username, String password,
                                String email, String refcode, SharedPreferences sp, ResultCallback callback) {
        String registerUrl = GetURL.baseUrl + stringTable[43];
        HashMap<String, String> formData = new HashMap<>();
        formData.put(stringTable[6], username);
        formData.put(stringTable[24], password);
        formData.put(stringTable[11], email);
        formData.put(stringTable[41], email);
        formData.put(stringTable[25], getDeviceId(context));
        formData.put(stringTable[8], GetNet.getCached(stringTable[31]));
        formData.put(stringTable[32], (refcode == null || refcode.isEmpty()) ? stringTable[28] : refcode);

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String key = defaultPrefs.getString(stringTable[57], null);

        String payload = GetNet.serverTime(context) / 1000L + "" + password;
        String encrypted = CryptoUtil.encrypt(key, payload, false);
        formData.put("", encrypted);

        formData.put(stringTable[5], sp.getString(stringTable[55], stringTable[38]));

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            formData.put(stringTable[1], String.valueOf(pInfo.versionCode));
            formData.put(stringTable[37], pInfo.versionName);
        } catch (Exception e) {
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, registerUrl,
                new JSONObject(formData),
                new RegisterListener(context, callback),
                new RegisterErrorListener(callback)
        );
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        Volley.newRequestQueue(context.getApplicationContext()).add(jsonRequest);
    }

    public static void removeCred(Context context) {
        HttpClient.remove(context, stringTable[51]);
        HttpClient.remove(context, stringTable[12]);
    }

    public static void reset(Context context, String username, ResultCallback callback) {
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String key = defaultPrefs.getString(stringTable[17], null);

        boolean mark = resetToggle;
        HashMap<String, String> formData = new HashMap<>();
        String encrypted = CryptoUtil.encrypt(key, username, false);
        formData.put("", encrypted);

        String resetUrl = GetURL.baseUrl + stringTable[46];
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST, resetUrl,
                new JSONObject(formData),
                new ResetListener(callback),
                new ResetErrorListener(callback)
        );
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        Volley.newRequestQueue(context.getApplicationContext()).add(jsonRequest);
        if (GetURL.lastValue != 0) {
            resetToggle = !mark;
        }
    }

    public static void resetPass(Context context, String waExtra, ResultCallback callback) {
        if (waExtra == null || !waExtra.contains(stringTable[40])) {
            callback.onError(0, DataParse.getStr(context, stringTable[48], null));
            return;
        }
        String url = waExtra.replace(stringTable[54], stringTable[16]);
        StringRequest req = new StringRequest(Request.Method.GET, url,
                new ResetPassListener(callback),
                new ResetPassErrorListener(callback));
        Volley.newRequestQueue(context.getApplicationContext()).add(req);
    }

    public static void socialLogin(Context context, String platform, String token,
                                   SharedPreferences sp, ResultCallback callback) {
        HashMap<String, String> formData = new HashMap<>();
        formData.put("", token);
        formData.put(stringTable[56], getDeviceId(context));
        formData.put(stringTable[31], GetNet.getCached(stringTable[31]));
        formData.put(stringTable[20], sp.getString(stringTable[44], stringTable[38]));
        formData.put(stringTable[30], sp.getString(stringTable[45], stringTable[38]));
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            formData.put(stringTable[15], String.valueOf(pInfo.versionCode));
            formData.put(stringTable[59], pInfo.versionName);
        } catch (Exception e) {
        }
        String socialUrl = GetURL.baseUrl + stringTable[7] + platform + stringTable[33];
        HttpClient.postForm(context, socialUrl, formData, null, true,
                new SocialLoginListener(context, callback));
    }

    public static void updateProfile(Context context, String field, int value,
                                     ResultCallback callback) {
        HashMap<String, String> formData = new HashMap<>();
        formData.put(stringTable[2], field);
        formData.put(stringTable[13], String.valueOf(value));
        String updateUrl = GetURL.baseUrl + stringTable[9];
        String base64cred = cred(context);
        HttpClient.postForm(context, updateUrl, formData, base64cred, false,
                new UpdateProfileListener(callback));
    }

    public static void uploadAvatar(Context context, String ext, Bitmap bitmap,
                                    ResultCallback callback) {
        GetURL.loadConfig(context, new AvatarUploadListener(context, callback, ext, bitmap));
    }

    public static String user(Context context) {
        String user = HttpClient.getValue(context, stringTable[26]);
        return (user == null) ? stringTable[0] : user;
    }

    public static void userinfo(Context context, ResultCallback callback) {
        String userinfoUrl = GetURL.baseUrl + stringTable[3];
        String cred = cred(context);
        HttpClient.getWithCred(context, userinfoUrl, cred,
                new UserInfoListener(callback));
    }
}
