/*
 * Each method builds a new repository on every call, and the module keeps no state of its own, so
 * any sharing of one instance is up to whoever holds the result. Method names and returned types
 * often differ, as provideCategoryRepository yields a DiscoverRepository, so a change must follow
 * the types rather than the names.
 */
package modules;

import app.api.AppApi;
import app.repository.CommentRepository;
import app.repository.CommonRepository;
import app.repository.DatabaseRepository;
import app.repository.DiscoverRepository;
import app.repository.FeedbackRepository;
import app.repository.FirmRepository;
import app.repository.GameRepository;
import app.repository.IndexRepository;
import app.repository.LoginRepository;
import app.repository.MessageRepository;
import app.repository.PopcornRepository;
import app.repository.ReportRepository;
import app.repository.SearchRepository;
import app.repository.UserActionRepository;
import app.repository.UserRepository;

import com.sellavo.play.model.database.AppDatabase;

/**
 * Builds the data repositories of the singleton component. Every repository but the local one
 * talks to the backend through the one {@link AppApi}, which extends each endpoint group.
 */
public final class DatabaseModule {

    /**
     * The only repository built on the local Room database instead of the backend API.
     */
    public DatabaseRepository provideLocalRepository(AppDatabase database) {
        return new DatabaseRepository(database);
    }

    /**
     * Named for accounts, it returns a CommonRepository, which AccountRepositoryFactory reaches
     * through this name.
     */
    public CommonRepository provideAccountRepository(AppApi api) {
        return new CommonRepository(api);
    }

    public GameRepository provideGameRepository(AppApi api) {
        return new GameRepository(api);
    }

    public UserRepository provideUserRepository(AppApi api) {
        return new UserRepository(api);
    }

    public DiscoverRepository provideCategoryRepository(AppApi api) {
        return new DiscoverRepository(api);
    }

    /**
     * Returns a PopcornRepository; LoginRepositoryFactory calls it by this name.
     */
    public PopcornRepository provideLoginRepository(AppApi api) {
        return new PopcornRepository(api);
    }

    /**
     * The LoginRepository comes from here, not from provideLoginRepository.
     */
    public LoginRepository provideSettingsRepository(AppApi api) {
        return new LoginRepository(api);
    }

    /**
     * Builds an IndexRepository, reached through RankRepositoryFactory.
     */
    public IndexRepository provideRankRepository(AppApi api) {
        return new IndexRepository(api);
    }

    public CommentRepository provideCommentRepository(AppApi api) {
        return new CommentRepository(api);
    }

    public FeedbackRepository provideFeedbackRepository(AppApi api) {
        return new FeedbackRepository(api);
    }

    public FirmRepository provideFirmRepository(AppApi api) {
        return new FirmRepository(api);
    }

    /**
     * Named for user info, it builds a UserActionRepository.
     */
    public UserActionRepository provideUserInfoRepository(AppApi api) {
        return new UserActionRepository(api);
    }

    public MessageRepository provideMessageRepository(AppApi api) {
        return new MessageRepository(api);
    }

    public ReportRepository provideReportRepository(AppApi api) {
        return new ReportRepository(api);
    }

    /**
     * Like the other API-backed methods, it only passes the given AppApi on.
     */
    public SearchRepository provideSearchRepository(AppApi api) {
        return new SearchRepository(api);
    }
}
