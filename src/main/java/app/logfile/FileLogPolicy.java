package app.logfile;

/**
 * Writes every line to one file of a fixed name.
 */
public class FileLogPolicy implements LogPolicy {

    private final String fileName;

    public FileLogPolicy(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean isFileNameChangeable() {
        return false;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        return fileName;
    }
}
