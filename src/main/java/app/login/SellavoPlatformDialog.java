package app.login;

import android.app.Activity;

import app.dialog.BaseDialog;
import app.dialog.CommonDialog;

public class SellavoPlatformDialog extends CommonDialog {

  @Override
  public BaseDialog show(Activity activity) {
    String[] packages = new String[]{
        "com.sellavo.play"
    };
    // The dialog is not shown when running inside one of these packages
    boolean found = false;
    for (String packageName : packages) {
      if (packageName.equals(activity.getPackageName())) {
        found = true;
        break;
      }
    }
    if (!found) {
      return super.show(activity);
    }
    return this;
  }

}
