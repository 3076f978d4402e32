package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class DeferredRequestSender {
    private static char[] decodeTable;
    private static char gridSize;
    private String baseUrl;
    CacheManager cache;
    EventDispatcher dispatcher;
    private List<Runnable> pendingTasks = new ArrayList<>();
    static String cryptKey;

    public DeferredRequestSender(Context context, EventDispatcher dispatcher, String baseUrl) {
        this.cache = new CacheManager(context,
                decodeString(TextUtils.indexOf("", "") + 24, "",
                        (byte) (Drawable.resolveOpacity(0, 0) + 86)).intern(),
                decodeString(Drawable.resolveOpacity(0, 0) + 17, "",
                        (byte) (39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern());
        this.dispatcher = dispatcher;
        this.baseUrl = baseUrl;
        // Runs the requests queued before the SDK was ready.
        AppState.getInstance().addInitCallback(new InitCallback() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.InitCallback
            public final void onInitialized() {
                List<Runnable> list;
                synchronized (DeferredRequestSender.this) {
                    list = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }
                for (Runnable runnable : list) {
                    runnable.run();
                }
            }
        });
    }

    private synchronized String getBaseUrl() {
        return this.baseUrl;
    }

    public final String fetch(String method, String path, ResponseListener responseListener) {
        return submit(new RequestData.Simple(method, path), responseListener);
    }

    public final String submit(RequestData requestData, ResponseListener responseListener) {
        if (TextUtils.isEmpty(requestData.getMethod()) || TextUtils.isEmpty(requestData.getPath())) {
            return null;
        }
        final String cacheKey = requestData.getCacheKey();
        boolean dispatchNow = true;
        synchronized (this) {
            if (!AppState.getInstance().isReady()) {
                this.pendingTasks.add(new BaseTask() {
                    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
                    public final void execute() {
                        dispatch(requestData, responseListener);
                    }
                });
                dispatchNow = false;
            }
        }
        if (dispatchNow) {
            dispatch(requestData, responseListener);
        }
        return this.cache.getString(cacheKey);
    }

    final void dispatch(RequestData requestData, ResponseListener responseListener) {
        String requestKey = requestData.getRequestKey();
        String url = getBaseUrl() + decodeString(Color.rgb(0, 0, 0) + 16777217, "", (byte) (19 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern() + requestKey;
        String cacheKey = requestData.getCacheKey();
        if (!AppState.getInstance().isActive()) {
            return;
        }
        if (!AppState.getInstance().isLoaded() && this.cache.getString(cacheKey) != null) {
            return;
        }
        StringDecryptor.executeAsync(new ResponseHandlerTask(this, url, requestData, cacheKey, responseListener));
    }

    // Reverses the pairwise substitution over decodeTable, laid out as rows of gridSize characters.
    private static String decodeString(int i, String str, byte b) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        if (cArr.length == 0) {
            return "";
        }
        synchronized (DecodeState.lock) {
            char[] cArr2 = decodeTable;
            char c = gridSize;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    DecodeState.first = cArr[DecodeState.index];
                    DecodeState.second = cArr[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        cArr3[DecodeState.index] = (char) (DecodeState.first - b);
                        cArr3[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        DecodeState.firstRow = DecodeState.first / c;
                        DecodeState.firstCol = DecodeState.first % c;
                        DecodeState.secondRow = DecodeState.second / c;
                        DecodeState.secondCol = DecodeState.second % c;
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = (DecodeState.firstRow + c - 1) % c;
                            DecodeState.secondRow = (DecodeState.secondRow + c - 1) % c;
                            int i1 = DecodeState.firstRow * c + DecodeState.firstCol;
                            int i2 = DecodeState.secondRow * c + DecodeState.secondCol;
                            cArr3[DecodeState.index] = cArr2[i1];
                            cArr3[DecodeState.index + 1] = cArr2[i2];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = (DecodeState.firstCol + c - 1) % c;
                            DecodeState.secondCol = (DecodeState.secondCol + c - 1) % c;
                            int i1 = DecodeState.firstRow * c + DecodeState.firstCol;
                            int i2 = DecodeState.secondRow * c + DecodeState.secondCol;
                            cArr3[DecodeState.index] = cArr2[i1];
                            cArr3[DecodeState.index + 1] = cArr2[i2];
                        } else {
                            int i1 = DecodeState.firstRow * c + DecodeState.secondCol;
                            int i2 = DecodeState.secondRow * c + DecodeState.firstCol;
                            cArr3[DecodeState.index] = cArr2[i1];
                            cArr3[DecodeState.index + 1] = cArr2[i2];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(cArr3);
        }
        return result;
    }

    static void initDecodeTable() {
        gridSize = '\u0007';
        decodeTable = new char[]{};
    }

    static {
        initDecodeTable();
        cryptKey = decodeString(69 - TextUtils.lastIndexOf("", '0'), "", (byte) (84 - TextUtils.getOffsetBefore("", 0))).intern();
    }
}
