/*
 * Dispatches integer-coded messages to a VideoWorker on this Handler's looper thread. The
 * message's what picks the operation. arg1 is the first argument of every call except removeAll.
 * arg2 is a second integer or a 1/0 flag, and obj is a String or a Rect. The worker is held
 * through a WeakReference, so this handler does not keep it reachable.
 */
package dorbeNia.diskPartialBreakpoint.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CommandHandler extends Handler
{
    WeakReference<VideoWorker> queueRef;

    CommandHandler(VideoWorker worker)
    {
        queueRef = new WeakReference<VideoWorker>(worker);
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 2:
                // Here obj must be a String; any other type throws ClassCastException.
                queueRef.get().setSource(msg.arg1, msg.arg2, (String) msg.obj);
                break;
            case 1000:
                queueRef.get().removeAll();
                break;
            case 0:
                queueRef.get().addPlayer(msg.arg1);
                break;
            case 1:
                queueRef.get().removePlayer(msg.arg1);
                break;
            case 4:
                queueRef.get().start(msg.arg1);
                break;
            case 8:
                queueRef.get().seekTo(msg.arg1, msg.arg2);
                break;
            case 5:
                queueRef.get().pause(msg.arg1);
                break;
            case 6:
                queueRef.get().resume(msg.arg1);
                break;
            case 3:
            {
                VideoWorker obj = queueRef.get();
                // The Rect's four edges are passed unchanged, with arg1 naming the target.
                Rect rect = (Rect) msg.obj;
                obj.setBounds(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
                break;
            }
            case 9:
                 // Only arg2 == 1 means true; 0 or any other value means false.
                 if(msg.arg2 == 1)
                 {
                     queueRef.get().setKeepRatio(msg.arg1,true);
                 }
                 else {
                     queueRef.get().setKeepRatio(msg.arg1,false);
                 }
                 break;
            case 11:
                if(msg.arg2 == 1)
                {
                    queueRef.get().setVisible(msg.arg1,true);
                }
                else {
                    queueRef.get().setVisible(msg.arg1,false);
                }
                break;
            case 7:
                queueRef.get().stop(msg.arg1);
                break;
            case 10:
                queueRef.get().restart(msg.arg1);
                break;
            case 12:
            {
                VideoWorker obj = queueRef.get();
                Rect rect = (Rect) msg.obj;
                // Only the Rect's right and bottom are passed here, together with the arg2 flag,
                // so its left and top are ignored.
                if(msg.arg2 == 1)
                {
                    obj.setFullScreen(msg.arg1,true, rect.right, rect.bottom);
                }
                else {
                    obj.setFullScreen(msg.arg1,false, rect.right, rect.bottom);
                }
            }
            break;
        }
        // Unmatched what codes fall through the switch untouched, and the base
        // Handler.handleMessage runs after every message.
        super.handleMessage(msg);
    }
}
