/*
 * Stand-in for the serial port device: it keeps the DTR and RTS lines as set, holds a break
 * for its duration, and prints each call as a line monitor on the far end would show it.
 */
package gnu.io;

/**
 * The gnu.io SerialPort is abstract; this stub is made directly.
 */
public class SerialPort {
	private boolean dtr;
	private boolean rts;

	public void setDTR(boolean state) {
		dtr = state;
		System.out.println("port: DTR " + (state ? "asserted" : "deasserted"));
	}

	public boolean isDTR() {
		System.out.println("port: DTR read " + dtr);
		return dtr;
	}

	public void setRTS(boolean state) {
		rts = state;
		System.out.println("port: RTS " + (state ? "asserted" : "deasserted"));
	}

	public boolean isRTS() {
		System.out.println("port: RTS read " + rts);
		return rts;
	}

	/** Holds the break for duration ms, or until the calling thread is interrupted */
	public void sendBreak(int duration) {
		System.out.println("port: break " + duration + " ms");
		try {
			Thread.sleep(duration);
		} catch (InterruptedException e) {
			// the break ends early
		}
	}
}
