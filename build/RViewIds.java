import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The sources name view ids both as R.id.x and as R.ViewIds.x / R.ViewId.x. Appends to the app's generated R two
 * nested classes, ViewIds and ViewId, that repeat R.id's constants, so all three forms name the same ids.
 * Run: java RViewIds.java <path of R.java>. Idempotent.
 */
public class RViewIds {
    public static void main(String[] args) throws Exception {
        Path p = Path.of(args[0]);
        String s = Files.readString(p, StandardCharsets.UTF_8);
        if (s.contains("class ViewIds {")) {
            return;
        }
        int start = s.indexOf("    public static final class id {");
        int end = s.indexOf("\n    }\n", start) + "\n    }\n".length();
        String block = s.substring(start, end);
        String aliases = block.replace("class id {", "class ViewIds {") + block.replace("class id {", "class ViewId {");
        int last = s.lastIndexOf('}');
        Files.writeString(p, s.substring(0, last) + aliases + s.substring(last), StandardCharsets.UTF_8);
    }
}
