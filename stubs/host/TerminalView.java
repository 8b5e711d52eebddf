/*
 * Stand-in for the host's terminal view: its toolbar of line actions on one serial connector,
 * driven by the words read from standard input.
 */
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.eclipse.tm.internal.terminal.provisional.api.ConnectorAction;
import org.eclipse.tm.internal.terminal.serial.AbstractLineAction;
import org.eclipse.tm.internal.terminal.serial.BREAKLineAction;
import org.eclipse.tm.internal.terminal.serial.DTRLineAction;
import org.eclipse.tm.internal.terminal.serial.RTSLineAction;
import org.eclipse.tm.internal.terminal.serial.SerialConnector;

public class TerminalView {
	private static final String[] NAMES = { "DTR", "RTS", "BREAK" };

	/**
	 * Reads connect, disconnect, DTR, RTS or BREAK, one a line
	 * @param args optional flow control of the connector
	 */
	public static void main(String[] args) throws IOException {
		SerialConnector connector = new SerialConnector();
		if (args.length > 0) {
			connector.getSerialSettings().setFlowControl(Integer.parseInt(args[0]));
		}
		AbstractLineAction[] delegates = { new DTRLineAction(), new RTSLineAction(), new BREAKLineAction() };
		ConnectorAction[] actions = new ConnectorAction[delegates.length];
		for (int i = 0; i < delegates.length; i++) {
			delegates[i].setConnector(connector);
			actions[i] = new ConnectorAction(delegates[i]);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			int button = Arrays.asList(NAMES).indexOf(line);
			if (line.equals("connect")) {
				connector.connect();
				for (int i = 0; i < actions.length; i++) {
					delegates[i].connect(actions[i]);
				}
			} else if (line.equals("disconnect")) {
				for (int i = 0; i < actions.length; i++) {
					delegates[i].disconnect(actions[i]);
				}
				connector.disconnect();
			} else if (button < 0) {
				System.out.println("unknown command: " + line);
			} else if (!actions[button].isEnabled()) {
				System.out.println(line + " is disabled");
			} else {
				actions[button].setChecked(!actions[button].isChecked());
				actions[button].run();
			}
			for (int i = 0; i < actions.length; i++) {
				System.out.println(NAMES[i] + (actions[i].isChecked() ? " [x] " : " [ ] ") + actions[i].getToolTipText());
			}
		}
	}
}
