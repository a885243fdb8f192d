// Stand-in for the web page that hosts the applets: loads one into a window, then makes the page script's calls read from standard input.
package host;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JFrame;

public class AppletHost {

	/**
	 * args[0] is the applet's class name; each line of input is a call: a method name, then
	 * optionally one space and a single String argument ("null" passes null, as the page's script may).
	 */
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JFrame frame = new JFrame(args[0]);
		applet.setVisible(false);
		frame.add(applet);
		frame.setSize(400, 300);
		frame.setVisible(true);
		applet.init();
		applet.setVisible(true);
		applet.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = input.readLine()) != null;) {
			if (!line.isEmpty()) {
				System.out.println(call(applet, line));
			}
		}
		applet.stop();
		applet.destroy();
		System.exit(0);
	}

	private static String call(Applet applet, String line) {
		int space = line.indexOf(' ');
		String name = space < 0 ? line : line.substring(0, space);
		Object[] arguments = space < 0 ? new Object[0] : new Object[] { line.substring(space + 1) };
		if (arguments.length == 1 && "null".equals(arguments[0])) {
			arguments[0] = null;
		}
		try {
			Class<?>[] types = new Class<?>[arguments.length];
			Arrays.fill(types, String.class);
			Method method = applet.getClass().getMethod(name, types);
			Object result = method.invoke(applet, arguments);
			return method.getReturnType() == void.class ? "ok" : String.valueOf(result);
		} catch (InvocationTargetException e) {
			return "error: " + e.getCause().getMessage();
		} catch (Exception e) {
			return "error: " + e.getMessage();
		}
	}
}
