/*
 * Stand-in for the maker's card reader library and the reader itself, which cannot be had here.
 * The port names a folder that stands for the reader; the card lying on it is the file
 * card.properties in that folder, one key a card field.
 */
package com.seltarel.rwcommu.connection;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.Logger;

public class RWSerialConnection {

    /** Buzzer time carried by the next command; a command beeps when it is above 0. */
    public static int MES_PARAM_BEE = 0;

    private static Logger logger = Logger.getLogger(RWSerialConnection.class);

    private final File reader;

    public RWSerialConnection(String port) {
        this.reader = new File(port);
    }

    public boolean isOpen() {
        return reader.isDirectory();
    }

    public boolean hasCard() {
        return card().isFile();
    }

    public Properties readCard() throws IOException {
        beep();
        Properties fields = new Properties();
        try (Reader in = Files.newBufferedReader(card().toPath(), StandardCharsets.UTF_8)) {
            fields.load(in);
        }
        return fields;
    }

    public void writeCard(Properties fields) throws IOException {
        beep();
        try (Writer out = Files.newBufferedWriter(card().toPath(), StandardCharsets.UTF_8)) {
            fields.store(out, null);
        }
    }

    private File card() {
        return new File(reader, "card.properties");
    }

    private void beep() {
        if (MES_PARAM_BEE > 0) {
            logger.info("beep " + MES_PARAM_BEE);
        }
    }
}
