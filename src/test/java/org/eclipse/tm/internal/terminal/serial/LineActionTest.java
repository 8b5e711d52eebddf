/*
 * Tests the DTR, RTS and BREAK line actions through ConnectorAction buttons on one
 * SerialConnector, capturing standard output so the stub port's printed calls can be matched. Each
 * test clicks a button the way TerminalView does, flipping the checked flag and then running it,
 * and checks the port lines, tool tips, remembered state and enablement.
 */
package org.eclipse.tm.internal.terminal.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.eclipse.tm.internal.terminal.provisional.api.ConnectorAction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.TerminalView;

public class LineActionTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final SerialConnector connector = new SerialConnector();

	@Before
	public void setUp() {
		// Activator holds one settings instance for the whole run, so adding the section anew
		// drops whatever an earlier test stored under that name.
		Activator.getDefault().getDialogSettings().addNewSection(AbstractLineAction.LINE_SECTION_NAME);
		// Auto-flush keeps every printed port call in out before a test reads it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
	}

	private ConnectorAction button(AbstractLineAction line) {
		line.setConnector(connector);
		return new ConnectorAction(line);
	}

	private static void click(ConnectorAction button) {
		// The flag is flipped before run, so the delegate acts on the new checked state.
		button.setChecked(!button.isChecked());
		button.run();
	}

	@Test
	public void dtrClickDrivesTheLine() {
		connector.connect();
		ConnectorAction dtr = button(new DTRLineAction());
		click(dtr);
		assertTrue(connector.getSerialPort().isDTR());
		// While the line is asserted, the tool tip offers the opposite step.
		assertEquals("Desassert DTR", dtr.getToolTipText());
		click(dtr);
		assertFalse(connector.getSerialPort().isDTR());
		assertEquals("Assert DTR", dtr.getToolTipText());
	}

	@Test
	public void rtsClickDrivesTheLine() {
		connector.connect();
		ConnectorAction rts = button(new RTSLineAction());
		click(rts);
		assertTrue(connector.getSerialPort().isRTS());
		click(rts);
		assertFalse(connector.getSerialPort().isRTS());
		assertEquals("Assert RTS", rts.getToolTipText());
	}

	@Test
	public void clickWithoutConnectorOrOpenPortFallsBackUnchecked() {
		// No connector has been set here; the second button below has one whose port was never
		// opened, so getSerialPort gives null.
		ConnectorAction noConnector = new ConnectorAction(new DTRLineAction());
		click(noConnector);
		assertFalse(noConnector.isChecked());
		ConnectorAction closedPort = button(new RTSLineAction());
		click(closedPort);
		assertFalse(closedPort.isChecked());
	}

	@Test
	public void breakThreadSendsBreaksUntilClickedOff() throws InterruptedException {
		connector.connect();
		ConnectorAction brk = button(new BREAKLineAction());
		click(brk);
		// The click starts the thread, so it must already exist and be alive here.
		Thread thread = breakThread();
		assertTrue(thread.isAlive());
		// At 1500 ms the thread is inside its second 1000 ms break, so the output must hold
		// exactly two of them, then the 0 ms break that follows the click off.
		Thread.sleep(1500);
		click(brk);
		thread.join(2000);
		assertFalse(thread.isAlive());
		assertTrue(out.toString().matches("(?s)(port: break 1000 ms\\s+){2}port: break 0 ms\\s+"));
	}

	private static Thread breakThread() {
		// The break thread is reachable only by its name.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("breakThread")) {
				return t;
			}
		}
		throw new AssertionError("no breakThread");
	}

	@Test
	public void clickIsRememberedAndSetStateKeepsTheFirst() {
		DTRLineAction dtr = new DTRLineAction();
		// Only the first setState is kept, so loadState returns the stored false despite the true
		// default.
		dtr.setState(false);
		dtr.setState(true);
		assertFalse(dtr.loadState(true));
		click(button(dtr));
		ConnectorAction shown = new ConnectorAction(dtr);
		// The click stored checked, so a new button on the same delegate loads true over the false
		// default.
		shown.loadState(false);
		assertTrue(shown.isChecked());
	}

	@Test
	public void enabledOnlyForSerialConnectorWithoutFlowControl() {
		assertFalse(new ConnectorAction(new DTRLineAction()).isEnabled());
		ConnectorAction dtr = button(new DTRLineAction());
		assertTrue(dtr.isEnabled());
		// Any nonzero flow control disables the button.
		connector.getSerialSettings().setFlowControl(1);
		assertFalse(dtr.isEnabled());
	}

	@Test
	public void connectShowsLineStateAndDisconnectReleasesIt() throws InterruptedException {
		connector.connect();
		// RTS is raised before connect, so connect must read it from the port to show the button
		// checked.
		connector.getSerialPort().setRTS(true);
		RTSLineAction rts = new RTSLineAction();
		ConnectorAction button = button(rts);
		rts.connect(button);
		assertTrue(button.isChecked());
		rts.disconnect(button);
		assertFalse(connector.getSerialPort().isRTS());
		BREAKLineAction brk = new BREAKLineAction();
		click(button(brk));
		Thread thread = breakThread();
		// Disconnecting stops a running break thread within the join timeout.
		brk.disconnect(new ConnectorAction(brk));
		thread.join(2000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void terminalViewRunsTheButtons() throws Exception {
		// The input connects, clicks RTS and sends an unknown word; the expected text shows DTR's
		// tool tip still null after connect.
		System.setIn(new ByteArrayInputStream("connect\nRTS\nhello\n".getBytes()));
		TerminalView.main(new String[0]);
		assertTrue(out.toString().contains("port: RTS asserted\nDTR [ ] null\nRTS [x] Desassert RTS\n"));
		assertTrue(out.toString().contains("unknown command: hello"));
	}
}
