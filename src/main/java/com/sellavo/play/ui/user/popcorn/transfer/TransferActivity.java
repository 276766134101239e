/*
 * Screen for moving a balance between two accounts, in the direction given by type. onCreate
 * passes that direction to the view model, limits input to digits and wires the observers. Each
 * text edit goes through TransferInputWatcher to onInputTextChanged and then
 * handleInputTextChanged, which parses the text and hands the count to the view model. The confirm
 * button asks the view model to transfer, and a success event clears the input, which sends a new
 * count through the same watcher path. Pressing back with non-blank input shows a confirm dialog
 * instead of leaving.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.ActivityTransferBinding;

import app.common.ClickThrottle;

@Route(path = "/app/popcorn/transfer", name = "玉米粒转账")
public class TransferActivity extends TransferBaseActivity<TransferViewModel, ActivityTransferBinding> {
    /**
     * ARouter injection overwrites the "out" default only when the extra is present. The label
     * choice in onCreate treats any value other than exactly "out" as the inward direction.
     */
    @Autowired(name = "type", desc = "类型:out:国内转国外,into:国外转国内")
    String type = "out";

    /**
     * Setting the text fires the watcher, so the view model's count follows the balance. For
     * example, a balance of 250 gives the text "250", and the cursor goes to index 3, at the end.
     */
    private void fillAllAmount(View v) {
        int count = viewModel.getBalance();
        binding.input.setText(String.valueOf(count));
        binding.input.setSelection(String.valueOf(count).length());
    }

    private void showCount(Integer count) {
        binding.count.setText(String.valueOf(count));
    }

    private void showOutUser(TransferAccount account) {
        binding.outLogo.setImageResource(account.getIcon());
        binding.outName.setText(account.getName());
        binding.outNickname.setText(String.format("%s(ID%s)", account.getNickname(), account.getUid()));
    }

    private void showIntoUser(TransferAccount account) {
        binding.intoLogo.setImageResource(account.getIcon());
        binding.intoName.setText(account.getName());
        binding.intoNickname.setText(String.format("%s(ID%s)", account.getNickname(), account.getUid()));
    }

    /**
     * The emitted value is ignored, so any success event clears the field, even false.
     */
    private void clearInput(Boolean clear) {
        binding.input.setText("");
    }

    private void onConfirmClick(View v) {
        // Repeated taps inside the throttle window are dropped, so one burst of taps starts only
        // one transfer.
        if (ClickThrottle.isRapidClick()) return;
        viewModel.transfer();
    }

    @Override
    public void onBackPressed() {
        // Trimming means whitespace-only text counts as empty. The return skips the default back
        // handling while the dialog is up, and only the right button finishes the screen.
        if (!TextUtils.isEmpty(binding.input.getText().toString().trim())) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.transfer_forgo_msg);
            dialog.setRightButton(R.string.transfer_forgo, this::finish);
            dialog.setLeftText(R.string.transfer_continue);
            dialog.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Empties the clipboard every time the screen is created.
        ClipboardUtils.setText(this, "");
        toolbar.toolbar.setBackgroundColor(resolveColor(R.color.gray_bg));

        // The raw type string is passed through unchanged. The view model decides what each value
        // means.
        viewModel.setTransferDirection(type);
        // Only the characters 0 to 9 can be typed, so no sign or decimal point reaches string2int.
        binding.input.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        binding.input.addTextChangedListener(new TransferInputWatcher(this));
        binding.confirm.setOnClickListener(this::onConfirmClick);
        if (type.equals("out")) {
            binding.all.setText(R.string.transfer_all_out);
            binding.inputHint.setText(R.string.transfer_out);
        } else {
            binding.all.setText(R.string.transfer_all_in);
            binding.inputHint.setText(R.string.transfer_in);
        }
        binding.all.setOnClickListener(this::fillAllAmount);
        // All four observers are bound to this activity's lifecycle and stop delivering once it is
        // destroyed.
        viewModel.getBalanceLive().observe(this, this::showCount);
        viewModel.getHykbUser().observe(this, this::showOutUser);
        viewModel.getGkUser().observe(this, this::showIntoUser);
        viewModel.getTransferSuccess().observe(this, this::clearInput);
    }

    /**
     * A static bridge, so the watcher can reach the private handler without holding a lambda.
     */
    public static void onInputTextChanged(TransferActivity activity, CharSequence s, int start, int before, int count) {
        activity.handleInputTextChanged(s, start, before, count);
    }

    /**
     * handle input text changed event
     *
     * @param s      input text
     * @param start  start index
     * @param before before content length
     * @param count  change text length
     */
    private void handleInputTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is parsed on every change. start, before and count are not used.
        viewModel.setCount(StringUtils.string2int(s.toString()));
    }
}
