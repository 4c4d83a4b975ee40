package com.privatra.abdulaziz.interviewquestions;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes a test's JSON database, with ' for ", and points the database client at it.
 */
public final class TestDatabase {
    private TestDatabase() {
    }

    public static void use(TemporaryFolder folder, String json) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }
}
