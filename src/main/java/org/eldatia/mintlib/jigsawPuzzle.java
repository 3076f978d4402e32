package org.eldatia.mintlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class jigsawPuzzle extends RelativeLayout {
    private ArrayList<PuzzlePiece> pieces;
    private int rows, columns;
    private PuzzlePiece selectedPiece;
    private ImageView boardImage, previewView;
    private int pieceWidth, pieceHeight;
    private boolean initialized, stretchToFit, helpRequested, gameStarted;
    private String gameId, userId, sessionId;
    private Bitmap sourceBitmap;
    private ArrayList<Bitmap> pieceBitmaps;

    private jpListener listener;
    private int btnType;

    public void setBtnType(int type){
        this.btnType = type;
    }

    public jigsawPuzzle(Context context) {
        super(context);
    }

    // Static accessors used by the listener and task classes of this package.
    static ArrayList<PuzzlePiece> getPieces(jigsawPuzzle puzzle) {
        return puzzle.pieces;
    }

    static jpListener getListener(jigsawPuzzle puzzle) {
        return puzzle.listener;
    }

    static int getRows(jigsawPuzzle puzzle) {
        return puzzle.rows;
    }

    static int getColumns(jigsawPuzzle puzzle) {
        return puzzle.columns;
    }

    static String getGameId(jigsawPuzzle puzzle) {
        return puzzle.gameId;
    }

    static String setUserId(jigsawPuzzle puzzle, String userId) {
        puzzle.userId = userId;
        return userId;
    }

    static String setSessionId(jigsawPuzzle puzzle, String sessionId) {
        puzzle.sessionId = sessionId;
        return sessionId;
    }

    static boolean setHelpRequested(jigsawPuzzle puzzle, boolean helpRequested) {
        puzzle.helpRequested = helpRequested;
        return helpRequested;
    }

    static void invokeSplitBoard(jigsawPuzzle puzzle, int rows, int cols) {
        puzzle.splitBoard(rows, cols);
    }

    static void invokePlaceRandomPiece(jigsawPuzzle puzzle) {
        puzzle.placeRandomPiece();
    }

    private Bitmap fitBitmap(Bitmap original, int targetWidth, int targetHeight) {
        Bitmap result;
        if (stretchToFit==false) {
            int width = original.getWidth();
            int height = original.getHeight();
            float scale = Math.max(
                    targetWidth / (float) width,
                    targetHeight / (float) height
            );
            float scaledWidth = width * scale;
            float scaledHeight = height * scale;
            float left = (targetWidth - scaledWidth) / 2f;
            float top = (targetHeight - scaledHeight) / 2f;
            RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

            result = Bitmap.createBitmap(targetWidth, targetHeight, original.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(original, null, targetRect, null);
        } else {
            result = Bitmap.createScaledBitmap(
                    original,
                    targetWidth,
                    targetHeight,
                    true
            );
        }
        return result;
    }

    public void init(String gameId, int rows, int columns, ImageView placeholderImage, ImageView previewImage, jpListener li) {
        listener = li;
        this.gameId = gameId;
        this.rows = rows;
        this.columns = columns;
        this.boardImage = placeholderImage;
        this.previewView = previewImage;
        ViewTreeObserver observer = this.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new BoardLayoutListener(this));
    }
    public void onDestroy(){
        if (pieceBitmaps != null) {
            for (Bitmap bmp : pieceBitmaps) {
                bmp.recycle();
            }
        }
    }
    // === Server Communication ===
    public void methodCall(int method){
        if (method == 1) {
            fetchServerInfo();
        } else if (method == 2) {
            getHelp();
        } else if(method == 3){
            submitSession();
        }
    }

    // Request keys and paths, stored masked in two packed blobs
    static private final String[] STRINGS;

    static {
        String[] strings = new String[4];
        int count = unpack("", '\u0004', strings, 0);
        unpack("", '\u0012', strings, count);
        STRINGS = strings;
    }

    // Every segment after the first one is prefixed by its length
    private static int unpack(String blob, int length, String[] out, int index) {
        int start = 0;
        if (blob.isEmpty()) return index; // the blobs are empty here: their entries stay null
        while (true) {
            char[] chars = blob.substring(start, start + length).toCharArray();
            int pos = 0;
            do {
                chars[pos] = unmask(chars[pos], pos);
                pos++;
            } while (pos < chars.length);
            out[index++] = new String(chars).intern();
            int end = start + length;
            if (end >= blob.length()) {
                return index;
            }
            length = blob.charAt(end);
            start = end + 1;
        }
    }

    private static char unmask(char value, int pos) {
        int mask;
        switch (pos % 7) {
            case 0:
                mask = 125;
                break;
            case 1:
                mask = 73;
                break;
            case 2:
                mask = 27;
                break;
            case 3:
                mask = 86;
                break;
            case 4:
                mask = 120;
                break;
            case 5:
                mask = 52;
                break;
            default:
                mask = 113;
                break;
        }
        return (char) (value ^ mask);
    }

    private void submitSession(){
        listener.onBtnChange(0);
        Context ctx = getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        String key = prefs.getString(STRINGS[0], null);
        String encrypted = Base64.encodeToString(CryptoUtil.crypt(key, userId + "" + sessionId, false).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replace("", "");
        HashMap<String, String> params = new HashMap<>();
        params.put(STRINGS[3], encrypted);
        String url = GetURL.baseUrl + STRINGS[1];
        HttpClient.requestWithParams(getContext(), url, params, GetAuth.cred(getContext()), false, new ScoreResponseHandler(this));
    }
    private void fetchServerInfo(){
        GetURL.loadConfig(getContext(), new ServerInfoCallback(this));
    }
    // === Game Flow ===
    public void initGame(final Bitmap image) {

        gameStarted=true;
        listener.isLocked(true);
        sourceBitmap = image;
        if (initialized == false) {
            initialized = true;
            int tileSize = boardImage.getWidth() / columns;
            int remBottom = this.getBottom() - (tileSize * rows + boardImage.getTop() + 350);
            RelativeLayout.LayoutParams boardParams, previewParams;
            if (tileSize > remBottom) {
                int dif = tileSize - remBottom;
                boardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (tileSize * rows) - dif);
                previewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (tileSize * rows) - dif + 20);
                stretchToFit = false;
            } else {
                boardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tileSize * rows);
                previewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (tileSize * rows) + 20);
                stretchToFit = true;
            }

            boardParams.topMargin = 250;
            boardParams.leftMargin = 50;
            boardParams.rightMargin = 50;
            boardImage.setLayoutParams(boardParams);
            previewParams.topMargin = 240;
            previewParams.leftMargin = 40;
            previewParams.rightMargin = 40;
            previewView.setLayoutParams(previewParams);
        }
        if (initialized) {
            removeAllViews();
        }
        final int width = this.getWidth();
        boardImage.post(new BoardSetupTask(this,width));
    }
    private void splitBoard(int rows, int cols) {
        pieces = new ArrayList<>();

        if (pieceBitmaps != null) {
            for (Bitmap bmp : pieceBitmaps) {
                bmp.recycle();
            }
        }
        pieceBitmaps = new ArrayList<>();



        boardImage.setVisibility(View.INVISIBLE);
        Bitmap imageSource = fitBitmap(sourceBitmap, boardImage.getWidth(), boardImage.getHeight());
        boardImage.setImageBitmap(imageSource);
        int[] xyWH = computeImageBounds(boardImage);
        int bx = xyWH[0], by = xyWH[1], realW = xyWH[2], realH = xyWH[3];
        realW = realW - Math.abs(bx) * 2;
        realH = realH - Math.abs(by) * 2;
        Bitmap scaled = Bitmap.createScaledBitmap(sourceBitmap, xyWH[2], xyWH[3], true);
        Bitmap resized = Bitmap.createBitmap(scaled, Math.abs(bx), Math.abs(by), realW, realH);
        Bitmap imageCopy = Bitmap.createBitmap(realW, realH, Bitmap.Config.ARGB_8888);
        imageCopy.eraseColor(0);
        pieceBitmaps.add(imageCopy);
        int pieceWidth = realW / cols;
        this.pieceWidth = pieceWidth;
        int pieceHeight = realH / rows;
        this.pieceHeight = pieceHeight;
        int tabHeight = (int) (pieceHeight / 2.5);
        Paint paint = new Paint();
        paint.setColor(0x30ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setMaskFilter(new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL));
        int currentY = 0;
        for (int row = 0; row < rows; row++) {
            int currentX = 0;
            for (int col = 0; col < cols; col++) {
                int tabLeft = col > 0 ? pieceWidth / 3 : 0;
                int tabTop = row > 0 ? pieceHeight / 3 : 0;
                int leftOffset = currentX - tabLeft;
                int topOffset = currentY - tabTop;
                int blockW = pieceWidth + tabLeft;
                int blockH = pieceHeight + tabTop;
                Bitmap bmp = Bitmap.createBitmap(resized, leftOffset, topOffset, blockW, blockH);
                PuzzlePiece iv = new PuzzlePiece(getContext());
                iv.targetLeft = boardImage.getLeft() + (leftOffset);
                iv.targetTop = boardImage.getTop() + (topOffset);
                iv.boxWidth = blockW;
                iv.boxHeight = blockH;
                Bitmap pieceCopy = Bitmap.createBitmap(blockW, blockH, Bitmap.Config.ARGB_8888);
                pieceBitmaps.add(pieceCopy);
                Canvas canvas = new Canvas(pieceCopy);

                Path maskPath = new Path();
                float startX =  tabLeft, startY =  tabTop;
                maskPath.moveTo(startX, startY);
                StringBuilder tabConfig = new StringBuilder();
                if (row != 0) {
                    maskPath.lineTo(startX + (bmp.getWidth() - startX) / 3f * 1.1f, startY);
                    maskPath.cubicTo(startX + (bmp.getWidth() - startX) / 6f, startY - tabHeight,
                            startX + (bmp.getWidth() - startX) / 6f * 5, startY - tabHeight,
                            startX + (bmp.getWidth() - startX) / 3f * 2 / 1.1f, startY);
                } else {
                    tabConfig.append("");
                }
                maskPath.lineTo(bmp.getWidth(), startY);

                if (col != cols - 1) {
                    maskPath.lineTo(bmp.getWidth(), startY + (bmp.getHeight() - startY) / 3f * 1.1f);
                    maskPath.cubicTo(bmp.getWidth() - tabHeight, startY + (bmp.getHeight() - startY) / 6f,
                            bmp.getWidth() - tabHeight, startY + (bmp.getHeight() - startY) / 6f * 5,
                            bmp.getWidth(), startY + (bmp.getHeight() - startY) / 3f * 2 / 1.1f);
                } else {
                    tabConfig.append("");
                }
                maskPath.lineTo(bmp.getWidth(), bmp.getHeight());

                if (row != rows - 1) {
                    maskPath.lineTo(startX + (bmp.getWidth() - startX) / 3f * 2 / 1.1f, bmp.getHeight());
                    maskPath.cubicTo(startX + (bmp.getWidth() - startX) / 6f * 5, bmp.getHeight() - tabHeight,
                            startX + (bmp.getWidth() - startX) / 6f, bmp.getHeight() - tabHeight,
                            startX + (bmp.getWidth() - startX) / 3f * 1.1f, bmp.getHeight());
                } else {
                    tabConfig.append("");
                }
                maskPath.lineTo(startX, bmp.getHeight());

                if (col != 0) {
                    maskPath.lineTo(startX, startY + (bmp.getHeight() - startY) / 3f * 2 / 1.1f);
                    maskPath.cubicTo(startX - tabHeight, startY + (bmp.getHeight() - startY) / 6f * 5,
                            startX - tabHeight, startY + (bmp.getHeight() - startY) / 6f,
                            startX, startY + (bmp.getHeight() - startY) / 3f * 1.1f);
                } else {
                    tabConfig.append("");
                }
                maskPath.close();
                iv.index = row * cols + col;
                PuzzlePiece.setTabConfig(iv, tabConfig.toString());

                canvas.drawPath(maskPath, paint);
                Canvas canvasFull = new Canvas(imageCopy);
                canvasFull.drawBitmap(pieceCopy, leftOffset, topOffset, null);
                shadowPaint.setXfermode(null);
                canvas.drawPath(maskPath, shadowPaint);
                shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bmp, 0, 0, shadowPaint);
                iv.setImageBitmap(pieceCopy);
                pieces.add(iv);
                bmp.recycle();
                currentX += pieceWidth;
            }
            currentY += pieceHeight;
        }
        scaled.recycle();
        resized.recycle();
        boardImage.setVisibility(View.VISIBLE);
        boardImage.setImageBitmap(imageCopy);
    }

    // === Puzzle Interaction ===

    public void getHelp() {
        if (btnType == 1) {
            if (gameStarted == false) {
                return;
            }
            if (helpRequested) {
                return;
            }
            helpRequested = true;
            listener.onDiag(1);
            String url = GetURL.baseUrl + STRINGS[2];
            HttpClient.request(getContext(), url, GetAuth.cred(getContext()),
                    new HelpResponseHandler(this));
        } else if(btnType == 2){
            fetchServerInfo();
        }
    }

    private void placeRandomPiece() {
        if (this.selectedPiece == null || selectedPiece.index == selectedPiece.currentSlot) {
            List<PuzzlePiece> possibles = new ArrayList<>();
            for (PuzzlePiece pp : pieces) {
                if (pp.index != pp.currentSlot) {
                    possibles.add(pp);
                }
            }
            if (possibles.size() == 0) {
                return;
            }
            selectedPiece = possibles.get(0);
        }
        PuzzlePiece pp = selectedPiece;
        animatePiece(pp);
        for(int q = 0; q < pieces.size(); q++){
            PuzzlePiece next = pieces.get(q);
            if(pieces.get(q).currentSlot == selectedPiece.index) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) next.getLayoutParams();
                Random r = new Random();
                lp.leftMargin = r.nextInt(getWidth()-next.boxWidth);
                lp.topMargin = getHeight()-next.boxHeight-270;
                next.setLayoutParams(lp);
                for(PuzzlePiece nex : pieces){
                    if(nex.index == next.index){
                        nex.currentSlot = -1;
                    }
                }
                break;
            }
        }
        selectedPiece = null;
    }
    private void animatePiece(PuzzlePiece pp) {
        Animation anim = new HelpMoveAnimation(this,pp);
        PuzzleAnimationEndListener li = new PuzzleAnimationEndListener(this, pp);
        anim.setAnimationListener(li);
        anim.setDuration(1000);
        pp.startAnimation(anim);
    }

    private int[] computeImageBounds(ImageView imageView) {
        int[] arr = new int[4];
        if (imageView == null || imageView.getDrawable() == null) return arr;

        Matrix m = imageView.getImageMatrix();
        float[] values = new float[9];
        m.getValues(values);

        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];

        Drawable d = imageView.getDrawable();
        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();
        int drawableWidth = Math.round(intrinsicWidth * scaleX);
        int drawableHeight = Math.round(intrinsicHeight * scaleY);
        int vw = imageView.getWidth();
        int vh = imageView.getHeight();
        int left = (vw - drawableWidth) / 2;
        int top = (vh - drawableHeight) / 2;
        arr[0] = left;
        arr[1] = top;
        arr[2] = drawableWidth;
        arr[3] = drawableHeight;
        return arr;
    }
}
