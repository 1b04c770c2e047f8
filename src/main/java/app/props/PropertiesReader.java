package app.props;

import java.io.InputStream;
import java.util.Properties;

public final class PropertiesReader {
    private PropertiesReader() {
    }

    /** Reads one key of a properties file on the class path; null when the file or key is missing. */
    public static String read(String path, String key) {
        try (InputStream in = PropertiesReader.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }
}
