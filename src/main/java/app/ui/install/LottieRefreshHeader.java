package app.ui.install;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.view.BindingView;

import com.sellavo.play.databinding.ViewRefreshBinding;

import refresh.d_2;
import refresh.e_2;
import refresh.f_2;

import ef.b_2;
import ef.c_2;

/**
 * 自定义刷新 Header(lottie)
 */
public class LottieRefreshHeader extends BindingView<ViewRefreshBinding> implements d_2 {

    @Override
    public void initView(AttributeSet attributeSet) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public c_2 getSpinnerStyle() {
        return c_2.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void j(e_2 kernel, int height, int maxDragHeight) {
        // Lottie images are loaded from assets/lottie/.
        binding.lottie.setImageAssetsFolder("lottie/");
    }

    @Override
    public void r(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        // Reloads the drag animation at percent 0, so each pull starts from refresh1.json.
        if (percent == 0) {
            binding.lottie.setAnimation("lottie/refresh1.json");
        }

        if (isDragging) {
            // Values under 100 are unchanged, so 0.4 gives progress 0.4.
            binding.lottie.setProgress(percent % 100);
        }
    }

    @Override
    public void f(float percent, int offset, int footerHeight) {
    }

    @Override
    public void o(f_2 refreshLayout, int oldState, int newState) {
        // Switches to refresh.json and restarts it from progress 0.
        binding.lottie.setAnimation("lottie/refresh.json");
        binding.lottie.setProgress(0f);
        binding.lottie.z();
    }

    @Override
    public void c(f_2 refreshLayout, int footerHeight, int maxDragHeight) {
    }

    @Override
    public int p(f_2 refreshLayout, boolean success) {
        // 结束播放动画
        binding.lottie.n();
        return 0;
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    public void n(f_2 refreshLayout, b_2 oldState, b_2 newState) {
    }

    public LottieRefreshHeader(Context context) {
        super(context);
    }
}
