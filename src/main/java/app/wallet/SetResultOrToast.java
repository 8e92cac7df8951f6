package app.wallet;

import android.content.Context;
import android.widget.Toast;

public final class SetResultOrToast extends i6.i_2 implements q6.e_2 {
    public final String $message;
    public final androidx.compose.runtime.MutableState $resultValue;
    public final Context $context;
    public final androidx.compose.runtime.MutableState $loadingFlag;
    public final String $toastText;

    public SetResultOrToast(String str, Context context, String str2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, g6.c_2 continuation) {
        super(2, continuation);
        this.$message = str;
        this.$context = context;
        this.$toastText = str2;
        this.$loadingFlag = mutableState;
        this.$resultValue = mutableState2;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        return new SetResultOrToast(this.$message, this.$context, this.$toastText, this.$loadingFlag, this.$resultValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetResultOrToast) create((A6.z_2) obj, (g6.c_2) obj2)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        // The loading flag is cleared before either outcome, so it ends false whether a result is
        // stored or a toast is shown.
        this.$loadingFlag.setValue(Boolean.FALSE);
        String str = this.$message;
        // A non-null message becomes the result; null shows $toastText as a short toast (duration
        // 0) and leaves $resultValue unchanged.
        if (str != null) {
            this.$resultValue.setValue(str);
        } else {
            Toast.makeText(this.$context, this.$toastText, 0).show();
        }
        return c6.r_2.a;
    }
}
