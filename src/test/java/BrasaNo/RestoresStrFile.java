package BrasaNo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

// Puts AIStr.txt back as it was after each test, since the AI rewrites it as it learns.
public class RestoresStrFile implements BeforeEachCallback, AfterEachCallback {
	/**
	 * A relative path, read from the working directory, so tests must run from the project root.
	 */
	public static final Path STR_FILE = Path.of("data/aiData/AI_ZBY0323/AIStr.txt");
	private byte[] saved;

	public void beforeEach(ExtensionContext context) throws IOException {
		// Saved as bytes so the file comes back byte for byte, line endings included.
		saved = Files.readAllBytes(STR_FILE);
	}

	public void afterEach(ExtensionContext context) throws IOException {
		Files.write(STR_FILE, saved);
	}
}
