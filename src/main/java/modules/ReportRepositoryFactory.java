package modules;

import app.api.AppApi;
import app.repository.ReportRepository;

/**
 * Provides the {@link ReportRepository} of the singleton component through {@link DatabaseModule}.
 */
public final class ReportRepositoryFactory {

    private ReportRepositoryFactory() {
    }

    public static ReportRepository provide(DatabaseModule module, AppApi api) {
        return module.provideReportRepository(api);
    }
}
