/*
 * Runs Jetifier with its bundled default configuration on one archive: args[0] names the AAR to
 * read and args[1] the file the rewritten archive is written to. The boolean flags are passed to
 * the processor by position.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/** Rewrites an AAR built on the old support library to androidx, as the original Gradle build's Jetifier did. */
public class Jetify {
    public static void main(String[] args) {
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                .transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
