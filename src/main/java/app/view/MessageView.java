/*
 * Builds a status view from ViewDefaultBinding with an icon, a message line and an optional action
 * button, and gives the button a rounded, outlined background when it is initialised. Setters let
 * callers change the message, the button text, click handler and style, and the icon after
 * creation.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.noober.background.drawable.DrawableCreator;

import res.ColorIds;

public class MessageView extends BindingView<ViewDefaultBinding> {

  public MessageView(Context context) {
    this(context, null);
  }

  public MessageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageView(Fragment f) {
    // requireContext throws if the fragment is not yet attached.
    super(f.requireContext());
  }

  public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public ViewDefaultBinding getViewBinding() {
    // Inflated without attaching, so the inflater does not add the view to this layout.
    return ViewDefaultBinding.inflate(LayoutInflater.from(getContext()), this, false);
  }

  @Override public void initView(AttributeSet attrs) {
    binding.action.setBackground(new DrawableCreator.Builder()
        .setCornersRadius(DensityUtils.dp2px(12.0F))
        .setStrokeWidth(DensityUtils.dp2px(0.5f))
        .setStrokeColor(getColor(ColorIds.strokeColor))
        .build());
  }

  public ImageView getIcon() {
    return binding.image;
  }

  public KipoTextView getMessageTextView() {
    return binding.message;
  }

  public void setMessage(int message) {
    // A resource id of 0 is ignored, leaving the current text in place.
    if (message != 0) binding.message.setText(ResUtils.getString(message));
  }

  public void setMessage(CharSequence message) {
    binding.message.setText(message);
  }

  public void setButton(int text) {
    setButton(ResUtils.getString(text));
  }

  public void setButton(CharSequence text) {
    // Null or empty text hides the button instead of showing an empty one.
    if (!TextUtils.isEmpty(text)) {
      binding.action.setText(text);
      binding.action.setVisibility(VISIBLE);
    } else {
      binding.action.setVisibility(GONE);
    }
  }

  public void setActionListener(View.OnClickListener listener) {
    binding.action.setOnClickListener(listener);
  }

  public void setButtonBackground(Drawable drawable) {
    // Replaces the rounded background set in initView.
    binding.action.setBackground(drawable);
  }

  public void setButtonTextColor(int resId) {
    binding.action.setTextColorId(resId);
  }

  public void setIcon(int resId) {
    // Sets the image view's background, not its image source.
    binding.image.setBackgroundResource(resId);
  }

}
