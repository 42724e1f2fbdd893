/*
 * Shell command that shows or sets the transmit buffer size. The current value is printed from
 * getBuffSizeKb with a "KB" suffix, and a single integer argument is passed to setBufsize.
 */
package com.veldanix.mob.services.kperf.shell.cmd;

import com.veldanix.kmrc.shell.Command;
import com.veldanix.kmrc.shell.KLogger;
import com.veldanix.kmrc.shell.Node;
import com.veldanix.mob.services.kperf.KPerf;

public class GetSetBufSize implements Node.CmdNodeListener {
	private final KPerf kPerf;
	private final KLogger kLogger;

	public GetSetBufSize(KPerf kPerf, KLogger kLogger) {
		this.kPerf = kPerf;
		this.kLogger = kLogger;
	}

	@Override
	public void execute(Node node, Command command) {
		if (command.parameters().size() == 0) {
			kLogger.out().println("buffer size: " + this.kPerf.getBuffSizeKb() + " KB");
		} else {
			if (command.parameters().size() == 1) {
				try {
					// For example "size 64" passes 64. A non-numeric argument is logged as an
					// error and leaves the size as it was, because the setter is never called.
					this.kPerf.setBufsize(Integer.parseInt(command.parameters().get(0)));
				} catch (NumberFormatException e) {
					this.kLogger.logErr("error: " + e.getMessage());
				}
			} else {
				throw new IllegalArgumentException("'" + command.line() + "' parameter error, usage: " + node.id() + " " + node.params());
			}
		}
	}

}
