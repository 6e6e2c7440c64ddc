package dorbeNia.diskPartialBreakpoint.ui;

import android.os.Looper;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import priveTro.StringDecoder;

import zenvoRo.moDeviIn.common.log.LogUtil;

/**
 * Manages the input views used by native code.
 * Most calls are forwarded to the UI thread.
 */
public class raisePopDatagram
{
    /**
     * The host passed to the constructor
     */
    static HostBridge host;

    /**
     * The engine's global activity instance
     */
    static HostActivity activity;

    /**
     * Next available view ID
     */
    private static int nextId;

    /**
     * Map of all current input views, keyed by ID
     */
    static SparseArray<EditField> views;


    /**
     * Consistent debug identifier
     */
    static final String TAG = raisePopDatagram.class.getSimpleName();

    /**
     * Scale factor used by dpToPx
     */
    private static float density = 5;

    /**
     * Creates a new wrapper and grabs references to the main activity and the host.
     *
     * @param host The host object.
     */
    public raisePopDatagram(HostBridge host)
    {
        super();

        this.host = host;

        activity = (HostActivity)HostActivity.getInstance();
        views = new SparseArray<>();
        density = host.getResources().getDisplayMetrics().density;
    }

    /**
     * Passes the data to native code.
     */
    public static void sendRaw(int handle, String data)
    {
        rawEq(handle, data);
    }

    /**
     * Sets the font/size of the given view.
     */
    public static void setTextFont(int id, String face, float size)
    {
        SetTextFontTask setTextFontTask = new SetTextFontTask(id, face, size);
        activity.runOnUiThread(setTextFontTask);
    }

    /**
     * Sets the background color of the given view.
     */
    public static void setBackgroundColor(int id, int color)
    {
        SetBackgroundTask setBackgroundTask = new SetBackgroundTask(id, color);
        activity.runOnUiThread(setBackgroundTask);
    }

    /**
     * Sets the border width of the given view.
     */
    public static void setBorder(int id, int width)
    {
        SetBorderTask runnable = new SetBorderTask(id, width);
        activity.runOnUiThread(runnable);
    }

    /**
     * Sets the range of the active composition for the view.
     */
    public static void setComposingRange(int id, int selStart, int selEnd, int composeStart, int composeEnd)
    {
        UpdateFieldTask updateFieldTask = new UpdateFieldTask(id, selStart, selEnd, composeStart, composeEnd);
        activity.runOnUiThread(updateFieldTask);
    }

    /**
     * Sets the padding of a given field.
     */
    public static void setPaddings(int id, int top, int right, int bottom, int left)
    {
        SetPaddingsTask setPaddingsTask = new SetPaddingsTask(id, left, top, right, bottom);
        activity.runOnUiThread(setPaddingsTask);
    }

    /**
     * Flashes the content of the given view.
     */
    public static void flashContent(int id)
    {
        FlashContentTask flashContentTask = new FlashContentTask(id);
        activity.runOnUiThread(flashContentTask);
    }

    /**
     * Explicitly request focus and display a virtual keyboard
     * @param id View ID
     */
    static void showKeyboard(final int id)
    {
        // check if we're on the UI thread
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            LogUtil.log(TAG, StringDecoder.decrypt(new byte[]{}, (byte) -22, new byte[]{}));
            return;
        }

        InputMethodManager service = (InputMethodManager)HostActivity.getInstance().getSystemService(StringDecoder.decrypt(new byte[]{}, (byte) -22, new byte[]{}));
        EditField view = views.get(id);
        if(view != null)
        {
            view.requestFocus();
            activity.getContentView().requestLayout();
            service.showSoftInput(view, 0);

            activity.getContentView().setFocusableInTouch(true);
        }
    }

    /**
     * Sets the text direction of the given view.
     */
    public static void setDirection(int id, int direction)
    {
        SetDirectionTask setDirectionTask = new SetDirectionTask(id, direction);
        activity.runOnUiThread(setDirectionTask);
    }

    /**
     * Passes the view ID to native code.
     */
    public static void releaseView(int id)
    {
        hashArchitectureImplement(id);
    }
    private native static void hashArchitectureImplement(int id);

    static void hideKeyboard(int id)
    {
        // check if we're on the UI thread
        if(Looper.myLooper() == Looper.getMainLooper())
        {
            InputMethodManager service = (InputMethodManager)HostActivity.getInstance().getSystemService(StringDecoder.decrypt(new byte[]{}, (byte) -22, new byte[]{}));
            EditField view = views.get(id);
            if(view != null)
            {
                service.hideSoftInputFromWindow(view.getWindowToken(), 0);

                activity.getContentView().setFocusableInTouch(false);
                activity.getContentView().requestFocus();

                activity.refreshLayout();
            }
        }
        else
        {
            LogUtil.log(TAG, StringDecoder.decrypt(new byte[]{}, (byte) -22, new byte[]{}));
        }
    }

    /**
     * Adds a new view to the list of managed input field views.
     * The view is created on the UI thread.
     *
     * @return The ID assigned to the view.
     */
    public static int addInputField(int x, int y, int w, int h, float textSize){
        int id = nextId;
        AddInputFieldTask addInputFieldTask = new AddInputFieldTask(textSize, x, y, w, h, id);
        activity.runOnUiThread(addInputFieldTask);
        nextId += 1;
        return id;
    }
    public static void setAlpha(int id, int step){
        SetAlphaTask setAlphaTask = new SetAlphaTask(id, step);
        activity.runOnUiThread(setAlphaTask);
    }
    public static void setFrame(int id, int x, int y, int w, int h){
        SetFrameTask setFrameTask = new SetFrameTask(id, h, x, y, w);
        activity.runOnUiThread(setFrameTask);
    }
    public static void setVisible(int id, boolean visible){
        ViewVisibilityTask viewVisibilityTask = new ViewVisibilityTask(id, visible);
        activity.runOnUiThread(viewVisibilityTask);
    }
    public static void setText(int id, String text){
        EditTextUpdater editTextUpdater = new EditTextUpdater(id, text);
        activity.runOnUiThread(editTextUpdater);
    }

    public static int dpToPx(float dp){
        return (int)(density * dp);
    }

    /**
     * Passes the values to native code.
     */
    public static void sendRecord(int action, String text, int id) {
        recContainerSlider(action, text, id);
    }

    private native static void rawEq(int id, String encodedData);
    private static native void recContainerSlider(int action, String text, int id);


    public static void popView(int id)
    {
        HideKeyboardTask runnable = new HideKeyboardTask(id);
        activity.runOnUiThread(runnable);
    }

    public static void requestFocusOn(int id) {
        RequestFocusTask runnable = new RequestFocusTask(id);
        activity.runOnUiThread(runnable);
    }

    public static void setValue(int id, int inputType)
    {
        SetValueTask r = new SetValueTask(id, inputType);
        activity.runOnUiThread(r);
    }

    /** Sets the keyboard's action key of a field (an EditorInfo.IME_ACTION_* value). */
    public static void setReturnType(int id, int imeAction)
    {
        SetReturnTypeTask r = new SetReturnTypeTask(id, imeAction);
        activity.runOnUiThread(r);
    }

    public static void setHint(int id, String hint)
    {
        HintUpdater r = new HintUpdater(id, hint);
        activity.runOnUiThread(r);
    }
}
