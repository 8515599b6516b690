/*
 * Unpacks AsyncTaskResult messages on the Looper this Handler is bound to. A posted result goes to
 * the task's finish method, and progress data goes to its onProgressUpdate.
 */
package melroRex.sliderModemPointer.async;

import android.os.Handler;
import android.os.Message;

/**
 * 用于在主线程上处理异步执行回调的帮助处理程序。
 */
class CallbackHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        AsyncTaskResult result = (AsyncTaskResult) message.obj;
        // Messages whose what value is neither constant fall through the switch and are ignored.
        switch (message.what) {
            case AsyncTask.MESSAGE_POST_RESULT:
                // 只有一个结果
                result.task.finish(result.data[0]);
                break;
            case AsyncTask.MESSAGE_POST_PROGRESS:
                // 进度数据整组投递
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
