package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalnotec.app.R;

/**
 * The confirmation shown before a screen closes: yes dismisses it and calls onExit, no only
 * dismisses it. One dialog is open at a time.
 */
public class ExitDialog {

    public interface ExitListener {
        void onExit();
    }

    private static Dialog dialog;

    /** Called once at start; the dialog shows no ad, so there is nothing to load ahead. */
    public static void init(Activity activity) {
    }

    public static void show(Activity activity, final ExitListener listener) {
        if (dialog != null)
            dialog.dismiss();
        final Dialog exitDialog = new Dialog(activity, R.style.DialogTheme);
        exitDialog.setOwnerActivity(activity);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_confirm_addialog_layout);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        exitDialog.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(exitDialog.getOwnerActivity());
                listener.onExit();
            }
        });
        exitDialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss(exitDialog.getOwnerActivity());
            }
        });
        dialog = exitDialog;
        exitDialog.show();
    }

    /** Closes the dialog if it is open over the given activity. */
    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.getOwnerActivity() == activity) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
