import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step: rewrites the support-library references of prebuilt jars to AndroidX, as the
 * Android build's Jetifier did for the 2019 build. Arguments: pairs of input and output jars.
 * Run by the pom with the single-file source launcher: java -cp <jetifier jars> Jetify.java in out ...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // Kotlin's default-arguments bridge; bits 1..6 of the mask keep the defaults of every argument after the config.
        Method create = Processor.Companion.getClass().getMethod("createProcessor3$default", Processor.Companion.getClass(),
                Config.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class,
                int.class, Object.class);
        Processor processor = (Processor) create.invoke(null, Processor.Companion, config, false, false, false, false, false,
                null, 126, null);
        Set<FileMapping> mappings = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            new File(args[i + 1]).getParentFile().mkdirs();
            mappings.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        processor.transform2(mappings, true, false);
    }
}
