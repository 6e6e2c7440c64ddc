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
                queueRef.get().setText(msg.arg1, msg.arg2, (String) msg.obj);
                break;
            case 1000:
                queueRef.get().clear();
                break;
            case 0:
                queueRef.get().setFont(msg.arg1);
                break;
            case 1:
                queueRef.get().setTextSize(msg.arg1);
                break;
            case 4:
                queueRef.get().setColor(msg.arg1);
                break;
            case 8:
                queueRef.get().setMargin(msg.arg1, msg.arg2);
                break;
            case 5:
                queueRef.get().setAlignment(msg.arg1);
                break;
            case 6:
                queueRef.get().setCursor(msg.arg1);
                break;
            case 3:
            {
                VideoWorker obj = queueRef.get();
                Rect rect = (Rect) msg.obj;
                obj.setBounds(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
                break;
            }
            case 9:
                 if(msg.arg2 == 1)
                 {
                     queueRef.get().setEnabled(msg.arg1,true);
                 }
                 else {
                     queueRef.get().setEnabled(msg.arg1,false);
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
                queueRef.get().setFocus(msg.arg1);
                break;
            case 10:
                queueRef.get().refresh(msg.arg1);
                break;
            case 12:
            {
                VideoWorker obj = queueRef.get();
                Rect rect = (Rect) msg.obj;
                if(msg.arg2 == 1)
                {
                    obj.setFrame(msg.arg1,true, rect.right, rect.bottom);
                }
                else {
                    obj.setFrame(msg.arg1,false, rect.right, rect.bottom);
                }
            }
            break;
        }
        super.handleMessage(msg);
    }
}
