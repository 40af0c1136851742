/*
 * Runs the whole Swing program inside the test JVM and gives subclasses helpers to reach its tabs,
 * private fields and buttons, to act on the event thread, and to set up and read the database and
 * the card file. startProgram builds the database each time, but folders, listeners, properties
 * and the answering timer only on the first run, and returns at once when a frame is already up.
 * resetState runs before every test to rebuild tables and dictionaries, put a blank card down and
 * clear the recorded state. Modal dialogs close only because the timer answers them from answers.
 */
package com.seltarel.etmcs;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.etmcs.application.Application;
import com.seltarel.etmcs.service.impl.MakeCardService;
import com.seltarel.rwcommu.connection.RWSerialConnection;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the program once with settings pointing at a test database, a reader folder and two
 * listeners standing for ES and KMS; resets them before each test; answers the modal dialogs.
 */
public abstract class ScreenTestBase {

    /**
     * Server URL with no database; TEST_DB is appended for the test database.
     */
    protected static final String DB = "jdbc:mariadb://localhost:3306/";
    protected static final String TEST_DB = "etmcs_test";
    /**
     * Folder whose path is passed as rw.port; card.properties inside it is the card the program
     * reads and writes.
     */
    protected static File reader;
    /**
     * Both listeners stay open for the whole run on loopback ports, which are passed as es.port
     * and kms.port.
     */
    protected static ServerSocket es;
    protected static ServerSocket kms;
    /**
     * Set again as local.dir before every test, because refuseRecordWrites points local.dir
     * elsewhere.
     */
    protected static String localDir;

    /** Texts of the dialogs shown, in order. */
    protected static final List<String> dialogs = new ArrayList<String>();
    /** Answers for the coming dialogs; 0 (OK, yes) when empty. */
    protected static final LinkedList<Integer> answers = new LinkedList<Integer>();

    @BeforeClass
    public static void startProgram() throws Exception {
        // A displayable JFrame means an earlier test class already started the program, which must
        // start only once per JVM.
        if (frame() != null) {
            return;
        }
        // Connects without a database because the test database may not exist yet.
        try (Connection c = DriverManager.getConnection(DB, "root", "")) {
            c.createStatement().execute("CREATE DATABASE IF NOT EXISTS " + TEST_DB + " CHARACTER SET utf8mb4");
        }
        resetDatabase();
        // Guarded by reader so the folders, listeners and timer are made only once, even if
        // startProgram runs again.
        if (reader == null) {
            reader = Files.createTempDirectory("reader").toFile();
            es = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            kms = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            System.setProperty("db.url", DB + TEST_DB);
            System.setProperty("rw.port", reader.getPath());
            System.setProperty("es.port", String.valueOf(es.getLocalPort()));
            System.setProperty("kms.port", String.valueOf(kms.getLocalPort()));
            localDir = Files.createTempDirectory("local").toString();
            // A Swing Timer fires on the event thread, and it keeps firing while a modal dialog
            // blocks a click, which is what lets invokeAndWait return.
            new Timer(50, e -> answerDialogs()).start();
        }
        // Runs after every property is set, so the program starts with them.
        Application.main(new String[0]);
    }

    @Before
    public void resetState() throws Exception {
        resetDatabase();
        // Reloads the dictionaries from the fresh tables, so a position added by an earlier edit
        // does not stay in AppConstant.
        new MakeCardService().loadDictionaries();
        // Recreates the reader folder if it is missing before the card file is written.
        reader.mkdirs();
        placeCard(blankCard());
        dialogs.clear();
        answers.clear();
        // Zeroed so a test can tell whether the program set the buzzer field.
        RWSerialConnection.MES_PARAM_BEE = 0;
        System.setProperty("local.dir", localDir);
    }

    /** Makes the database refuse to insert or update a card record, and the local file refuse to be written. */
    protected static void refuseRecordWrites() throws Exception {
        // SIGNAL SQLSTATE '45000' fails every insert and update on the table; the triggers go away
        // when resetDatabase drops the table.
        sql("CREATE TRIGGER refuse_insert BEFORE INSERT ON employee_card FOR EACH ROW SIGNAL SQLSTATE '45000'");
        sql("CREATE TRIGGER refuse_update BEFORE UPDATE ON employee_card FOR EACH ROW SIGNAL SQLSTATE '45000'");
        // A regular file given as local.dir, so the program cannot create cards.txt inside it.
        File notAFolder = Files.createTempFile("local", ".txt").toFile();
        notAFolder.deleteOnExit();
        System.setProperty("local.dir", notAFolder.getPath());
    }

    protected static void resetDatabase() throws Exception {
        // allowMultiQueries lets the whole etmcs.sql script run in one execute.
        try (Connection c = DriverManager.getConnection(DB + TEST_DB + "?allowMultiQueries=true", "root", "")) {
            // Also drops employee_card_away, which the rename in MadeCardTest leaves behind.
            c.createStatement().execute("DROP TABLE IF EXISTS employee_card, employee_card_away, operate_log, employee_dict");
            c.createStatement().execute(new String(Files.readAllBytes(Paths.get("src/main/resources/etmcs.sql")), StandardCharsets.UTF_8));
        }
    }

    private static void answerDialogs() {
        for (Window window : Window.getWindows()) {
            // Handles only showing dialogs whose first content component is a JOptionPane; several
            // can be answered in one tick.
            if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                dialogs.add(String.valueOf(pane.getMessage()));
                // Value 0 is OK or yes; queued answers are used in the order the dialogs appear.
                pane.setValue(answers.isEmpty() ? 0 : answers.removeFirst());
            }
        }
    }

    /**
     * The first displayable JFrame, or null before the program starts.
     */
    protected static JFrame frame() {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isDisplayable()) {
                return (JFrame) f;
            }
        }
        return null;
    }

    /**
     * Expects the tabbed pane to be the first component of the frame's content pane.
     */
    protected static JTabbedPane tabs() {
        return (JTabbedPane) frame().getContentPane().getComponent(0);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T screen(Class<T> type) {
        JTabbedPane tabs = tabs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (type.isInstance(tabs.getComponentAt(i))) {
                return (T) tabs.getComponentAt(i);
            }
        }
        throw new AssertionError("no screen " + type);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /**
     * Runs the action through invokeAndWait and rethrows any Exception it throws on the test
     * thread; an Error such as a failed assertion escapes the catch and reaches the test wrapped
     * in InvocationTargetException.
     */
    protected static void onEdt(ThrowingRunnable action) throws Exception {
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception ex) {
                failure[0] = ex;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * doClick runs the button's listeners on the event thread, so this returns only after any
     * dialogs they open have been answered.
     */
    protected static void click(Object screen, String button) throws Exception {
        JButton b = field(screen, button);
        onEdt(b::doClick);
    }

    /**
     * Reads the opMsg label of BaseConstant.publicPanel.
     */
    protected static String statusLine() throws Exception {
        javax.swing.JLabel label = field(BaseConstant.publicPanel, "opMsg");
        return label.getText();
    }

    /**
     * Null when no dialog has been shown since the last reset.
     */
    protected static String lastDialog() {
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /**
     * Loads a fresh copy each time, so a test's changes never reach the next blank card.
     */
    protected static Properties blankCard() throws IOException {
        Properties card = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/cards/blank.properties"), StandardCharsets.UTF_8)) {
            card.load(in);
        }
        return card;
    }

    /**
     * Overwrites the card file on the reader.
     */
    protected static void placeCard(Properties card) throws IOException {
        try (Writer out = Files.newBufferedWriter(new File(reader, "card.properties").toPath(), StandardCharsets.UTF_8)) {
            card.store(out, null);
        }
    }

    protected static Properties cardOnReader() throws IOException {
        Properties card = new Properties();
        try (Reader in = Files.newBufferedReader(new File(reader, "card.properties").toPath(), StandardCharsets.UTF_8)) {
            card.load(in);
        }
        return card;
    }

    /** Puts a card issued to the employee on the reader, and its record in use into the database. */
    protected static void seedIssuedCard(String id, String name, String logicId) throws Exception {
        Properties card = blankCard();
        card.setProperty("cLogicalID", logicId);
        card.setProperty("bIssueStatus", "1");
        card.setProperty("certificateIscompany", "1");
        card.setProperty("certificateIsmetro", "1");
        card.setProperty("certificateType", "1");
        card.setProperty("certificateCode", id);
        card.setProperty("certificateName", name);
        card.setProperty("certificateSex", "1");
        placeCard(card);
        sql("INSERT INTO employee_card (employee_id, employee_name, gender, employee_department, employee_positions, employee_class,"
                + " logic_id, phy_id, use_state, make_oper, make_time) VALUES (?, ?, '1', '2', '2', '1', ?, '04A1B2C3', '0', 'admin', NOW())",
                id, name, logicId);
    }

    /**
     * Opens a new connection for each statement and binds the values as strings to the ? marks in
     * order; it returns the update count, which is 0 for statements such as CREATE TRIGGER or
     * RENAME.
     */
    protected static int sql(String sql, String... values) throws SQLException {
        try (Connection c = DriverManager.getConnection(DB + TEST_DB, "root", "");
                java.sql.PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                s.setString(i + 1, values[i]);
            }
            return s.executeUpdate();
        }
    }

    /** The rows of a query, each row's columns joined by "|". */
    protected static List<String> rows(String sql) throws SQLException {
        List<String> rows = new ArrayList<String>();
        try (Connection c = DriverManager.getConnection(DB + TEST_DB, "root", "");
                Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * Lets a lambda throw checked exceptions, which Runnable does not allow.
     */
    protected interface ThrowingRunnable {
        void run() throws Exception;
    }
}
