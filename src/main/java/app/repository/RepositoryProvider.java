/*
 * A process-wide holder that builds each data repository on its first request and returns the same
 * object afterwards, each one built around the API service from NetworkManager. getGameRepository
 * and getFirmRepository are aliases, so each name shares one instance with its counterpart. The
 * holder also stores a DatabaseRepository listener that callers set and read, and nothing here
 * calls it.
 */
package app.repository;

import app.network.NetworkManager;

/**
 * 单例，按需创建各模块的数据仓库，并持有一个监听
 *
 */
public class RepositoryProvider {

    /**
     * This field is volatile so that the double-checked locking in getInstance never exposes a
     * half-built provider to another thread.
     */
    private static volatile RepositoryProvider instance;

    //游戏
    private GameRepository feedRepository;

    //登录
    private LoginRepository searchRepository;

    //社区
    private FirmRepository networkRepository;

    //个人中心
    private UserRepository userRepository;

    //消息
    private UserActionRepository messageRepository;

    private CommonRepository accountRepository;

    private CommentRepository commentRepository;



    public static RepositoryProvider getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from creating two providers.
        if (instance == null) {
            synchronized (RepositoryProvider.class) {
                if (instance == null) {
                    instance = new RepositoryProvider();
                }
            }
        }
        return instance;
    }

    private RepositoryProvider() {
    }

    public CommentRepository getCommentRepository() {
        // The first call pays for construction, and later calls return the cached repository.
        // These lazy getters take no lock.
        if (commentRepository == null) {
            commentRepository = new CommentRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return commentRepository;
    }

    public CommonRepository getAccountRepository() {
        if (accountRepository == null) {
            accountRepository = new CommonRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return accountRepository;
    }

    public FirmRepository getNetworkRepository() {
        if (networkRepository == null) {
            networkRepository = new FirmRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return networkRepository;
    }

    public GameRepository getFeedRepository() {
        if (feedRepository == null) {
            feedRepository = new GameRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return feedRepository;
    }

    public LoginRepository getSearchRepository() {
        if (searchRepository == null) {
            searchRepository = new LoginRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return searchRepository;
    }

    public UserActionRepository getMessageRepository() {
        if (messageRepository == null) {
            messageRepository = new UserActionRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return messageRepository;
    }

    public UserRepository getUserRepository() {
        if (userRepository == null) {
            userRepository = new UserRepository(NetworkManager.getInstance()
                    .getApiService());
        }
        return userRepository;
    }

    // Callers use these names for the game and firm repositories above.
    public GameRepository getGameRepository() {
        return getFeedRepository();
    }

    public FirmRepository getFirmRepository() {
        return getNetworkRepository();
    }

    /**
     * Starts as null and stays null until setListener is called; the provider keeps a strong
     * reference to whatever is set.
     */
    private DatabaseRepository listener;

    public DatabaseRepository getListener() {
        return listener;
    }

    public void setListener(DatabaseRepository listener) {
        this.listener = listener;
    }

}
