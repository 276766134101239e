package logformat;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names the log files of the file printer: one file a day, "kipo-yyyy-MM-dd.log". The upload and
 * export of today's log look the file up under exactly this name.
 */
public class LogFormatter implements FileNameGenerator {

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    @Override
    public boolean isFileNameChangeable() {
        // The name follows the date, so the printer must ask again for every log.
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        return "kipo-" + dateFormat.get().format(new Date(timestamp)) + ".log";
    }
}
