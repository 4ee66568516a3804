/*
 * Drives a real JLine LineReader with adapters built in Clojure for Parser, Completer, Highlighter
 * and Widget. Each reader's terminal reads scripted key bytes and writes to a byte buffer. The
 * last test builds adapters straight from an empty map to show that unmapped methods use the
 * interface defaults.
 */
package lordaro.impl;

import static lordaro.impl.Host.eval;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;
import org.jline.keymap.KeyMap;
import org.jline.reader.Completer;
import org.jline.reader.Highlighter;
import org.jline.reader.LineReader;
import org.jline.reader.LineReaderBuilder;
import org.jline.reader.Parser;
import org.jline.reader.Widget;
import org.jline.terminal.TerminalBuilder;
import org.junit.jupiter.api.Test;

class JLineTest {
    /** Splits the line at spaces into ParsedLine adapters; both parse arities reach the one fn. */
    private static final String PARSER = """
        (Parser. {'parse (fn [_ line cursor & _]
                           (let [words (clojure.string/split line #" " -1)
                                 before (clojure.string/split (subs line 0 cursor) #" " -1)
                                 index (dec (count before))]
                             (ParsedLine. {'line (fn [_] line) 'cursor (fn [_] cursor) 'words (fn [_] words)
                                           'wordIndex (fn [_] index) 'word (fn [_] (nth words index))
                                           'wordCursor (fn [_] (count (last before)))}
                                          nil nil)))}
                 nil nil)""";

    /**
     * Collects everything the terminal draws, so the highlighter test can search the rendered
     * output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The terminal is not the system one and is typed as xterm. The keys string should end in \r
     * so that readLine returns.
     */
    private LineReader reader(String keys, LineReaderBuilder builder) throws IOException {
        return builder.terminal(TerminalBuilder.builder().system(false).type("xterm")
            .streams(new ByteArrayInputStream(keys.getBytes(StandardCharsets.UTF_8)), out).build()).build();
    }

    @Test
    void tabCompletesTheParsedWordThroughTheCompleter() throws IOException {
        // The completer offers "checkout" only when the parsed word index is 1, that is, the
        // second word.
        Completer completer = (Completer) eval("""
            (Completer. {'complete (fn [_ _ line candidates]
                                     (when (= 1 (.wordIndex line))
                                       (.add candidates (org.jline.reader.Candidate. "checkout"))))}
                        nil nil)""");
        // For "git ch" with cursor 6, the parser splits the text before the cursor into ["git"
        // "ch"]. That gives index 1 and a word cursor of 2, so tab completes "ch" to "checkout"
        // and JLine adds a trailing space before \r accepts the line.
        LineReader reader = reader("git ch\t\r", LineReaderBuilder.builder().parser((Parser) eval(PARSER)).completer(completer));
        assertEquals("git checkout ", reader.readLine());
    }

    @Test
    void enterParsesTheLineThroughTheParser() throws IOException {
        LineReader reader = reader("git status\r", LineReaderBuilder.builder().parser((Parser) eval(PARSER)));
        assertEquals("git status", reader.readLine());
        // The parsed line kept by the reader is the ParsedLine adapter, whose words fn returns the
        // split of the whole line.
        assertEquals(List.of("git", "status"), reader.getParsedLine().words());
    }

    @Test
    void redisplayShowsTheHighlightedBuffer() throws IOException {
        // The highlighter upper-cases the buffer only for display.
        Highlighter highlighter = (Highlighter) eval(
            "(Highlighter. {'highlight (fn [_ _ buffer] (org.jline.utils.AttributedString. (.toUpperCase buffer)))} nil nil)");
        // readLine still returns the typed lower-case text, while the drawn output holds the
        // upper-case form.
        assertEquals("quiet", reader("quiet\r", LineReaderBuilder.builder().highlighter(highlighter)).readLine());
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("QUIET"));
    }

    @Test
    void boundKeyRunsTheWidget() throws IOException {
        LineReader reader = reader("ab\u0014\r", LineReaderBuilder.builder());
        Widget widget = (Widget) ((IFn) eval("(fn [reader] (Widget. {'apply (fn [_] (.write (.getBuffer reader) \"!\") true)} nil nil))"))
            .invoke(reader);
        // The binding must be in place before readLine consumes the keys. Once bound, the Ctrl-T
        // byte runs apply, which writes "!" after "ab".
        reader.getKeyMaps().get(LineReader.MAIN).bind(widget, KeyMap.ctrl('T'));
        assertEquals("ab!", reader.readLine());
    }

    @Test
    void unmappedMethodsFallBackToTheInterfaceDefaults() {
        // With an empty fn map, setErrorIndex, setErrorPattern and refresh all return without
        // throwing.
        Highlighter highlighter = new lordaro.impl.org.jline.reader.Highlighter(PersistentArrayMap.EMPTY, null, null);
        highlighter.setErrorIndex(1);
        highlighter.setErrorPattern(Pattern.compile("x"));
        highlighter.refresh(null);
        Parser parser = new lordaro.impl.org.jline.reader.Parser(PersistentArrayMap.EMPTY, null, null);
        assertTrue(parser.isEscapeChar('\\') && parser.validCommandName("ls") && parser.validVariableName("x"));
        // The default getCommand takes "ls" from "ls -l", and getVariable takes "x" from "x = 1".
        assertEquals(List.of("ls", "x"), List.of(parser.getCommand("ls -l"), parser.getVariable("x = 1")));
        // The two-argument default goes on to the three-argument parse, which has no fallback.
        String message = assertThrows(UnsupportedOperationException.class, () -> parser.parse("ls", 2)).getMessage();
        // The message lists the parameter types of the missing method, with :int for the primitive
        // argument.
        assertTrue(message.contains("parse [java.lang.String :int org.jline.reader.Parser$ParseContext"), message);
    }
}
