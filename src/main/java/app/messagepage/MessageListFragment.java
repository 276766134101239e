package app.messagepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ItemMessageGameBinding;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.message.ItemGameBean;
import com.sellavo.play.ui.message.game.GameViewModel;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionDispatcher;
import app.network.NetworkManager;
import app.repository.MessageRepository;
import binding.adapter.BindingAdapter;

/**
 * The game messages of the user, newest first. A tap marks the message read and opens its
 * action; the list reloads whenever the page is shown again.
 */
public class MessageListFragment extends Fragment {

    private GameViewModel viewModel;
    private GameMessageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new GameMessageAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, new GameViewModelFactory()).get(GameViewModel.class);
        viewModel.getItems().observe(getViewLifecycleOwner(), result -> showItems(result.getList()));
        viewModel.getDeleteItem().observe(getViewLifecycleOwner(), this::onMessageDeleted);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.requestData(true);
    }

    private void showItems(List<Object> items) {
        List<ItemGameBean> games = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ItemGameBean) {
                games.add((ItemGameBean) item);
            }
        }
        adapter.setList(games);
    }

    /** A long press offers to delete the message. */
    private void showMessageMenu(ItemGameBean bean) {
        MenuDialog menu = new MenuDialog();
        menu.addItem(getString(R.string.message_system_menu_delete));
        menu.setItemClickListener(index -> viewModel.deleteGameMsg(bean));
        menu.showDialog();
    }

    private void onMessageDeleted(ItemGameBean bean) {
        if (bean != null) {
            adapter.remove(bean);
        }
    }

    private void onMessageClick(View view, int position, ItemGameBean bean) {
        viewModel.haveReadGameMsg(view, position, bean);
        ActionDispatcher.openAction(bean.getActionBean());
    }

    /**
     * Builds the view model with the message repository over the app's API service.
     */
    private static final class GameViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new GameViewModel(new MessageRepository(NetworkManager.getInstance().getApiService()));
        }
    }

    private final class GameMessageAdapter extends BindingAdapter<ItemGameBean, ItemMessageGameBinding> {

        GameMessageAdapter(List<ItemGameBean> data) {
            super(data);
        }

        @Override
        protected void bindItem(ItemMessageGameBinding binding, ItemGameBean item, int position) {
            ImageUtils.show(binding.icon, item.getIcon());
            binding.name.setText(item.getTitle());
            binding.content.setText(item.getContent());
            binding.time.setText(TimeUtils.phpTimestamp2string(item.getTime()));
            // The dot marks messages not read yet.
            binding.dot.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnLongClickListener(v -> {
                showMessageMenu(item);
                return true;
            });
        }

        @Override
        public void onItemClick(ItemMessageGameBinding binding, ItemGameBean item, int position) {
            onMessageClick(binding.getRoot(), position, item);
        }
    }
}
