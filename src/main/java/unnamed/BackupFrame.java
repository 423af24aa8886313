/*
 * Builds and runs the main window of a backup tool: the user picks a source path and an output
 * folder, sets a name template, an extension and an overwrite choice, and starts a zip job. The
 * constructor places all controls with absolute bounds and wires their listeners; start() loads
 * stored settings into the fields and shows the frame, and stop() disposes it. Most handlers first
 * check AppUtil.isVerified() and the component's enabled or busy state, and several store each
 * choice in AppUtil.getSettings() as soon as it changes. Start runs the archiver on a new thread,
 * marks the frame busy and disables the controls, then logs the result and re-enables them on the
 * event dispatch thread. Static accessors that take a frame let the anonymous listeners reach its
 * private components.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.regex.Matcher;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import me.BengBeng.asyncbackup.Main;

/**
 * Implements BackupController so other code can show, dispose and query this window and push
 * source and output paths into it.
 */
public class BackupFrame extends JFrame implements BackupController {
	/**
	 * Position of the press inside the drag bar, recorded on mouse press and subtracted from the
	 * pointer's screen position on each drag so the grabbed point stays under the cursor.
	 */
	private int dragOffsetX = 0;
	private int dragOffsetY = 0;
	/**
	 * True from the moment a backup is accepted until the worker's result is handled on the event
	 * thread; the minimize and cancel handlers refuse to act while it is set, and the completion
	 * code re-enables controls only while it is still true.
	 */
	private boolean busy = false;
	
	/**
	 * Content pane with a null layout, so each child added here is placed only by its setBounds
	 * call; moving or resizing a control means editing its coordinates by hand.
	 */
	private JPanel contentPanel;
	private JTextField sourceField;
	/**
	 * Source and output "buttons" are JLabels with mouse listeners, so their enabled state is
	 * checked by hand in each handler rather than enforced by a button model.
	 */
	private JLabel sourceButton;
	private JTextField outputField;
	private JLabel outputButton;
	private JCheckBox overwriteBox;
	private JTextField nameField;
	private JComboBox<String> extensionBox;
	private JButton startButton;
	private JButton cancelButton;
	private JScrollPane logScrollPane;
	private JTextPane logPane;
	private JLabel settingsButton;
		
	// BackupController
	@Override
	public void start() {
		// Settings are read before the frame is shown so the fields already hold stored values on
		// first paint; a later start call reloads them but keeps a non-empty name field.
		loadSettings();
		this.setVisible(true);
	}

	@Override
	public void stop() {
		// Disposing releases the native window, so isRunning reports false afterwards; start can
		// show the frame again.
		dispose();
	}
	
	@Override
	public boolean isRunning() {
		// A frame becomes displayable once it is made visible and stops being so when disposed, so
		// this is true between start and stop and false before the first start.
		return this.isDisplayable();
	}
		
	@Override
	public void setSourcePath(String path) {
		// Updates the read-only field and stores the same path in the settings, so the next
		// loadSettings restores it.
		sourceField.setText(path);
		AppUtil.getSettings().setValue(ZipArchiver.lastIndexOf("", 52 + 14 + 52 + 14), path);
	}
	
	@Override
	public void setOutputPath(String path) {
		// Same pattern as setSourcePath: show the path in the read-only field and persist it for
		// loadSettings.
		outputField.setText(path);
		AppUtil.getSettings().setValue(Main.endsWith("", 14 + 14 + 81 + 81), path);
	}
	
	public BackupFrame() {
		// Fixed 670x500 size matches the absolute bounds below: the drag bar is 670 wide and the
		// log area ends at y=480.
		this.setSize(670, 500);
		this.setLocationRelativeTo(null);
		// Undecorated must be set before the translucent background, because AWT throws
		// IllegalComponentStateException for a background with alpha below 255 on a decorated
		// frame; the drag bar and the minimize and close labels replace the removed title bar.
		this.setUndecorated(true);
		this.setBackground(new Color(0,0,0,0));
		// Closing through the window system exits the JVM; the custom close label goes through
		// AppUtil.exit() instead.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setIconImage(AppUtil.getUi().loadIcon(BackupWindow.startsWith(82 + 23 + 82 + 23, "")).getImage());

		contentPanel = new JPanel();
		contentPanel.setOpaque(true);
		// Zero top width: the left, bottom and right edges get a 1-pixel dark line, while the
		// orange drag bar covers the top.
		contentPanel.setBorder(new MatteBorder(0, 1, 1, 1, new Color(5, 5, 5)));
		contentPanel.setBackground(new Color(45, 45, 45));
		contentPanel.setLayout(null);
		setContentPane(contentPanel);
		
		{
			// Drag Panel
			JPanel dragPanel = new JPanel();
			dragPanel.setOpaque(true);
			// Press records the grab offset and shows the move cursor; release restores the
			// default cursor and repaints the frame.
			dragPanel.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					// Exact comparison with BUTTON1_MASK: only a plain left press passes, so a
					// right or middle press, or a left press with Shift or Ctrl held, is ignored;
					// the same rule appears in the other mouse handlers.
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					BackupFrame.this.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
					// The bar sits at the content pane's origin and an undecorated frame has no
					// insets, so these offsets are also the press position relative to the frame.
					dragOffsetX = me.getX();
					dragOffsetY = me.getY();
				}
				public void mouseReleased(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					BackupFrame.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					BackupFrame.this.repaint();
				}
			});
			dragPanel.addMouseMotionListener(new MouseMotionAdapter() {
				public void mouseDragged(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					// Example: pressed at x=100 in the bar, dragging to screen x=500 moves the
					// frame to x=400, keeping the grabbed pixel under the pointer.
					int x = me.getXOnScreen();
					int y = me.getYOnScreen();
					BackupFrame.this.setLocation(x - dragOffsetX, y - dragOffsetY);
				}
			});
			// This orange (255,120,0) is also the resting colour of the minimize and close labels,
			// so they blend into the bar until hovered or pressed.
			dragPanel.setBackground(new Color(255, 120, 0));
			dragPanel.setBounds(0, 0, 670, 30);
			dragPanel.setLayout(null);
			contentPanel.add(dragPanel);
			
			
			// Icon Label
			JLabel iconLabel = new JLabel();
			iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
			iconLabel.setBounds(5, 0, 30, 30);
			iconLabel.setIcon(AppUtil.getUi().loadIcon(Main.endsWith("", 30 + 56 + 30 + 56)));
			dragPanel.add(iconLabel);
			
			// Title Label
			JLabel titleLabel = new JLabel(AppUtil.regionMatches(23 + 23 + 91 + 91, "")
					);
			titleLabel.setFont(new Font(Main.endsWith("", 97 + 97 + 5 + 5), Font.BOLD | Font.ITALIC, 17));
			titleLabel.setForeground(Color.BLACK);
			titleLabel.setBounds(40, 0, 300, 30);
			dragPanel.add(titleLabel);
			
			// Minimize Button
			JLabel minButton = new JLabel("");
			// A JLabel paints its background only when opaque, and the hover and press colours
			// below are carried by that background.
			minButton.setOpaque(true);
			minButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					// While a backup is running the label neither minimizes nor changes colour.
					if (isBusy(BackupFrame.this)) {
						return;
					}
					
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					BackupFrame.this.setState(JFrame.ICONIFIED);
				}
				public void mousePressed(MouseEvent me) {
					// Unlike the other handlers of this label, the press handler treats a failed
					// AppUtil.isVerified() as fatal: it shows an error and exits instead of
					// ignoring the event.
					if (AppUtil.isVerified() == false) {
						MessageDialogs.showError(SettingsFile.toString("",
								98 + 49 + 98 + 49, 75));
						AppUtil.exit();
						return;
					}
					
					if (isBusy(BackupFrame.this)) {
						return;
					}
					
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					// Colour states: 255,120,0 resting, 255,140,0 hovered, 255,150,0 pressed;
					// release returns to resting even if the pointer is still over the label.
					minButton.setBackground(new Color(255, 150, 0));
				}
				public void mouseReleased(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					if (isBusy(BackupFrame.this)) {
						return;
					}
					
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					
					minButton.setBackground(new Color(255, 120, 0));
					BackupFrame.this.repaint();
				}
				public void mouseEntered(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}
					
					if (isBusy(BackupFrame.this)) {
						return;
					}
					
					minButton.setBackground(new Color(255, 140, 0));
				}
				public void mouseExited(MouseEvent me) {
					if (AppUtil.isVerified() == false) {
						return;
					}

					if (isBusy(BackupFrame.this)) {
						return;
					}
					
					minButton.setBackground(new Color(255, 120, 0));
				}
			});
			minButton.setBackground(new Color(255, 120, 0));
			minButton.setBorder(null);
			minButton.setFont(new Font(Main.endsWith("", (22 * 12 + 4 + 4 + 4) / (22 + 22 + 22)), Font.BOLD, 25));
			minButton.setForeground(new Color(240, 240, 240));
			minButton.setHorizontalAlignment(SwingConstants.CENTER);
			// Minimize at x=610 and close at x=640 fill the last 60 pixels of the 670-wide bar.
			minButton.setBounds(610, 0, 30, 30);
			dragPanel.add(minButton);
			
			// Close Button
			JLabel closeButton = new JLabel("");
			closeButton.setOpaque(true);
			// The close label has no verification or busy checks, so a plain left click exits
			// through AppUtil.exit() even while a backup thread is running; its hover colours
			// ignore modifiers.
			closeButton.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent me) {
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}

					AppUtil.exit();
				}
				public void mousePressed(MouseEvent me) {
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					closeButton.setBackground(new Color(255, 10, 0));
				}
				public void mouseReleased(MouseEvent me) {
					if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
						return;
					}
					closeButton.setBackground(new Color(255, 120, 0));
					BackupFrame.this.repaint();
				}
				public void mouseEntered(MouseEvent me) {
					closeButton.setBackground(new Color(255, 60, 0));
				}
				public void mouseExited(MouseEvent me) {
					closeButton.setBackground(new Color(255, 120, 0));
				}
			});
			closeButton.setBackground(new Color(255, 120, 0));
			closeButton.setBorder(null);
			closeButton.setFont(new Font(SettingsFile.toString("",
					24 + 15 + 15 + 24, 34), Font.BOLD, 15));
			closeButton.setForeground(Color.BLACK);
			closeButton.setHorizontalAlignment(SwingConstants.CENTER);
			closeButton.setBounds(640, 0, 30, 30);
			dragPanel.add(closeButton);
		}
		
		// Source Label
		JLabel sourceLabel = new JLabel(Main.endsWith("", ((10 << 2) + 4 + 4) / (4 << 2)));
		// Trailing alignment pushes the caption against the field that starts at x=115, 10 pixels
		// after this 60-pixel box ends at x=105.
		sourceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		sourceLabel.setForeground(new Color(210, 210, 210));
		sourceLabel.setFont(new Font(AppUtil.regionMatches((10 + 10 + (10 << 2) + 3 + 3) / (10 + 10 + 10), ""), Font.PLAIN, 13));
		sourceLabel.setBounds(45, 60, 60, 20);
		contentPanel.add(sourceLabel);
		
		// Source TextField
		this.sourceField = new JTextField();
		// User typing is blocked; this class writes the field from setSourcePath and loadSettings.
		sourceField.setEditable(false);
		sourceField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		sourceField.setBackground(new Color(35, 35, 35));
		sourceField.setForeground(new Color(170, 170, 170));
		sourceField.setCaretColor(new Color(170, 170, 170));
		sourceField.setSelectionColor(new Color(80, 80, 80));
		sourceField.setFont(new Font(ZipArchiver.lastIndexOf("", 44 + 44 + 56 + 56),
				Font.PLAIN, 12));
		sourceField.setBounds(115, 60, 400, 20);
		AppUtil.getUi().setTooltipLines(sourceField, Main.endsWith("", 43 + 43 + 55 + 55));
		contentPanel.add(sourceField);
		
		// Source Button
		sourceButton = new JLabel(SettingsFile.toString("", 82 + 82 + 44 + 44, 33));
		sourceButton.setOpaque(true);
		sourceButton.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				// Checked by hand because the label's listeners stay attached when it is disabled;
				// the Start handler disables it for the length of a backup.
				if (BackupFrame.getSourceButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				// Plays the sound without blocking, then passes the SOURCE mode and the current
				// field text to chooseFileAndApply.
				AppUtil.getUi().playSoundAsync(SettingsFile.toString("", 40 + 57 + 40 + 57, 52));
				AppUtil.getUi().chooseFileAndApply(AppUtil.SelectionMode.SOURCE, BackupFrame.getSourceField(BackupFrame.this).getText());
			}
			public void mousePressed(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(ZipArchiver.lastIndexOf("",
							74 + 7 + 74 + 7));
					AppUtil.exit();
					return;
				}
				
				if (BackupFrame.getSourceButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				// A lowered bevel on press and a raised one on release give the label a pushed
				// look; both are skipped when the label is disabled.
				BackupFrame.getSourceButton(BackupFrame.this).setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
			}
			public void mouseReleased(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getSourceButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				BackupFrame.getSourceButton(BackupFrame.this).setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
			}
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getSourceButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				// Hover shows a hand cursor and lightens the grey from 190 to 210; exit restores
				// both.
				BackupFrame.getSourceButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				BackupFrame.getSourceButton(BackupFrame.this).setBackground(new Color(210, 210, 210));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getSourceButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getSourceButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				BackupFrame.getSourceButton(BackupFrame.this).setBackground(new Color(190, 190, 190));
			}
		});
		// Raised bevel and grey 190 are the resting look that the release and exit handlers return
		// to.
		sourceButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		sourceButton.setBackground(new Color(190, 190, 190));
		sourceButton.setFont(new Font(ZipArchiver.lastIndexOf("", ((7 << 2) + 2 + 2) / (4 + 4)),
				Font.BOLD, 12));
		sourceButton.setHorizontalAlignment(SwingConstants.CENTER);
		sourceButton.setBounds(525, 60, 70, 20);
		AppUtil.getUi().setTooltipLines(sourceButton, BackupWindow.startsWith(47 + 31 + 47 + 31, ""));
		contentPanel.add(sourceButton);
		
		// Output Label
		JLabel outputLabel = new JLabel(BackupWindow.startsWith(50 + 50, ""));
		outputLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		outputLabel.setForeground(new Color(210, 210, 210));
		outputLabel.setFont(new Font(Main.endsWith("", 43 + 115 + 43 + 115 + 8 - 8), Font.PLAIN, 13));
		outputLabel.setBounds(45, 95, 60, 20);
		contentPanel.add(outputLabel);
		
		// Output TextField
		outputField = new JTextField();
		// Read-only like the source field; this class writes it from setOutputPath and
		// loadSettings.
		outputField.setEditable(false);
		outputField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		outputField.setBackground(new Color(35, 35, 35));
		outputField.setForeground(new Color(170, 170, 170));
		outputField.setCaretColor(new Color(170, 170, 170));
		outputField.setSelectionColor(new Color(80, 80, 80));
		outputField.setFont(new Font(SettingsFile.toString("", 114 + 114, 80), Font.PLAIN, 12));
		outputField.setBounds(115, 95, 400, 20);
		AppUtil.getUi().setTooltipLines(outputField, ZipArchiver.lastIndexOf("", (15 + 30 + 30 + 30 + 4 + 4 + 4) / (15 << 2)));
		contentPanel.add(outputField);
		
		// Output Button
		outputButton = new JLabel(BackupWindow.startsWith((16 + 16 + (16 << 2) + 3 + 3) / (16 + 16), ""));
		outputButton.setOpaque(true);
		// Mirrors the source label's handlers, with the OUTPUT mode and the output field's text
		// passed to the chooser.
		outputButton.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOutputButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				AppUtil.getUi().playSoundAsync(ZipArchiver.lastIndexOf("", 58 + 58 + 10 + 10));
				AppUtil.getUi().chooseFileAndApply(AppUtil.SelectionMode.OUTPUT, BackupFrame.getOutputField(BackupFrame.this).getText());
			}
			public void mousePressed(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(AppUtil.regionMatches(25 + 25 + 6 + 6, ""));
					AppUtil.exit();
					return;
				}
				
				if (BackupFrame.getOutputButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				BackupFrame.getOutputButton(BackupFrame.this).setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
			}
			public void mouseReleased(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOutputButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				BackupFrame.getOutputButton(BackupFrame.this).setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
			}
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOutputButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getOutputButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				BackupFrame.getOutputButton(BackupFrame.this).setBackground(new Color(210, 210, 210));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOutputButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getOutputButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				BackupFrame.getOutputButton(BackupFrame.this).setBackground(new Color(190, 190, 190));
			}
		});
		outputButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		outputButton.setBackground(new Color(190, 190, 190));
		outputButton.setFont(new Font(ZipArchiver.lastIndexOf("", (7 + 7 + (7 << 2) + 2 + 2) / (7 + 7)),
				Font.BOLD, 12));
		outputButton.setHorizontalAlignment(SwingConstants.CENTER);
		outputButton.setBounds(525, 95, 70, 20);
		AppUtil.getUi().setTooltipLines(outputButton, SettingsFile.toString("", (13 + 26 + 26 + 26 + 4 + 4) / (7 << 2),
				72));
		contentPanel.add(outputButton);
		
		// Overwrite CheckBox
		overwriteBox = new JCheckBox(BackupWindow.startsWith(35 + 4 + 35 + 4, ""));
		// Only swaps the cursor on hover; the checked state is handled by the action listener
		// below.
		overwriteBox.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOverwriteBox(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getOverwriteBox(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getOverwriteBox(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getOverwriteBox(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Fires on each toggle and writes the new state straight to the settings; the Start
		// handler later reads that setting, not the checkbox itself.
		overwriteBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(BackupWindow.startsWith((18 * 11 + 4 + 4) / (11 << 2),
							""));
					AppUtil.exit();
					return;
				}
				
				if (BackupFrame.getOverwriteBox(BackupFrame.this).isEnabled() == false) {
					return;
				}
				boolean selected = BackupFrame.getOverwriteBox(BackupFrame.this).isSelected();
				
				AppUtil.getSettings().setValue(SettingsFile.toString("", (11 + (11 << 2) + 3 + 3) / (5 + 5), 97), selected);
			}
		});
		overwriteBox.setOpaque(true);
		overwriteBox.setBackground(new Color(45, 45, 45));
		overwriteBox.setForeground(new Color(210, 210, 210));
		overwriteBox.setFont(new Font(SettingsFile.toString("", (16 * 9 + 3 + 3 + 3) / (9 + 9 + 9), 25), Font.PLAIN, 12));
		overwriteBox.setHorizontalAlignment(SwingConstants.CENTER);
		overwriteBox.setBounds(350, 130, 80, 20);
		AppUtil.getUi().setTooltipLines(overwriteBox, ZipArchiver.lastIndexOf("",
				(8 + 8 + (8 << 2) + 4 + 4) / (6 << 2)),
				ZipArchiver.lastIndexOf("", (16 * 15 + 4 + 4 + 4) / (16 << 2)));
		contentPanel.add(overwriteBox);
		
		// Settings Button
		this.settingsButton = new JLabel();
		// Left click opens the settings window; hover shows a hand cursor only while the label is
		// enabled.
		settingsButton.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(ZipArchiver.lastIndexOf("", 16 + 120 + 16 + 120));
					AppUtil.exit();
					return;
				}
				
				if (BackupFrame.getSettingsButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				// The settings window is started through AppUtil; this frame is not disposed.
				AppUtil.getWindow(AppUtil.Target.SETTINGS).start();
			}
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getSettingsButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getSettingsButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}

				if (BackupFrame.getSettingsButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getSettingsButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		settingsButton.setHorizontalAlignment(SwingConstants.CENTER);
		settingsButton.setBounds(440, 125, 30, 30);
		settingsButton.setIcon(AppUtil.getUi().loadIcon(Main.endsWith("", (12 * 10 + 3 + 3 + 3) / (10 + 10 + 10))));
		contentPanel.add(settingsButton);
		
		// Name Label
		JLabel nameLabel = new JLabel(SettingsFile.toString("", 6 + 44 + 6 + 44, 13)
				);
		nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		nameLabel.setForeground(new Color(210, 210, 210));
		nameLabel.setFont(new Font(SettingsFile.toString("", 86 + 26 + 86 + 26, 110),
				Font.PLAIN, 13));
		nameLabel.setBounds(45, 130, 60, 20);
		contentPanel.add(nameLabel);
		
		// Name TextField
		nameField = new JTextField();
		// Free-text name template; it is validated, expanded and saved only when Start is pressed,
		// not on each keystroke.
		nameField.setSelectionColor(new Color(80, 80, 80));
		nameField.setForeground(new Color(185, 185, 185));
		nameField.setFont(new Font(AppUtil.regionMatches(21 + 21 + 41 + 41, ""), Font.PLAIN, 12));
		nameField.setCaretColor(new Color(185, 185, 185));
		nameField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		nameField.setBackground(new Color(35, 35, 35));
		nameField.setBounds(115, 130, 150, 20);
		AppUtil.getUi().setTooltipLines(nameField, ZipArchiver.lastIndexOf("", 31 + 31 + 112 + 112),
				Main.endsWith("", 34 + 34 + 32 + 32), "",
				BackupWindow.startsWith(45 + 45 + 12 + 12, ""),
				SettingsFile.toString("", 106 + 106 + 42 + 42, 118),
				SettingsFile.toString("", (13 + 13 + (13 << 2) + 4 + 4 + 4) / (13 + 13 + 13), 39));
		contentPanel.add(nameField);
		
		// Extension box
		this.extensionBox = new JComboBox<String>();
		// Four fixed entries; the selected one is appended verbatim to the output file name in the
		// Start handler.
		String[] extensions = new String[] {
				BackupWindow.startsWith(37 + 37 + 34 + 34, ""),
				AppUtil.regionMatches(6 + 7 + 6 + 7, ""),
				BackupWindow.startsWith(56 + 79 + 56 + 79, ""),
				BackupWindow.startsWith((16 * 14 + 4 + 4 + 4) / (16 + 16 + 16), ""),
		};
		// Items are added before the listener is attached, so the automatic selection of the first
		// item causes no settings write.
		for (String format : extensions) {
			extensionBox.addItem(format);
		}
		extensionBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent ie) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(Main.endsWith("", 
							99 + 27 + 27 + 99));
					AppUtil.exit();
					return;
				}
				
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one; only the SELECTED event is stored, so each change writes once.
				if(ie.getStateChange() == ItemEvent.SELECTED) {
		           AppUtil.getSettings().setValue(Main.endsWith("", 8 + 8 + 81 + 81),
		        		   BackupFrame.getExtensionBox(BackupFrame.this).getSelectedItem().toString());
		        }
			}
		});
		extensionBox.setFont(new Font(AppUtil.regionMatches(31 + 31 + 93 + 93, ""), Font.BOLD, 12));
		extensionBox.setBounds(275, 130, 60, 20);
		contentPanel.add(extensionBox);
		
		// Start Button
		this.startButton = new JButton(Main.endsWith("",
				50 + 13 + 50 + 13));
		// Hover listener only swaps the cursor while the button is enabled.
		startButton.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getStartButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getStartButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getStartButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getStartButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// Validates source, output and name in that order, builds the output file, asks before
		// replacing an existing file, then runs the archive job off the event thread; each failed
		// check shows an error and returns before anything is disabled.
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(BackupWindow.startsWith((10 + (10 << 2) + 3 + 3) / (5 + 5 + 5),
							""));
					AppUtil.exit();
					return;
				}
				
				if (BackupFrame.getStartButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				// The sound plays before validation, so a rejected attempt still plays it.
				AppUtil.getUi().playSoundAsync(AppUtil.regionMatches(69 + 39 + 69 + 39, ""));
				
				String inputStr = BackupFrame.getSourceField(BackupFrame.this).getText();
				if(inputStr.isEmpty()) {
					MessageDialogs.showError(SettingsFile.toString("", ((19 << 3) + 4 + 4) / (19 + 19), 18));
					return;
				}
				
				File input = new File(inputStr);
				
				// Keeps the last path segment after the platform separator; with no separator,
				// lastIndexOf gives -1 and the whole string is kept.
				String zipFileName = inputStr.substring(inputStr.lastIndexOf(File.separatorChar) + 1);
				// Only files lose their extension, at the last dot: C:\data\report.v2.txt gives
				// report.v2, while a folder named my.photos keeps its dot.
				if(input.isFile()) {
					// strip the extension, if the file has one
					int extensionIndex = zipFileName.lastIndexOf('.');
					if(extensionIndex >= 0) {
						zipFileName = zipFileName.substring(0, extensionIndex);
					}
				}
				
				String outputStr = BackupFrame.getOutputField(BackupFrame.this).getText();
				if(outputStr.isEmpty()) {
					MessageDialogs.showError(Main.endsWith("",
							96 + 40 + 96 + 40));
					return;
				}
				
				String requiredName = BackupFrame.getNameField(BackupFrame.this).getText();
				// An empty name skips validation; the source name is used as the file name below.
				if(!requiredName.isEmpty()) {
					if(!AppUtil.isValidFileName(requiredName)) {
						MessageDialogs.showError(BackupWindow.startsWith(118 + 118 + 51 + 51, ""));
						return;
					}
				}
				// The first replaceAll swaps a placeholder pattern built from two tokens for
				// AppUtil.currentTimestamp(); the second swaps another placeholder for the source
				// name, wrapped in Matcher.quoteReplacement so a $ or backslash in a file name is
				// copied literally instead of read as a group reference.
				String nameFormat = requiredName
						.replaceAll(AppUtil.placeholderPattern(BackupWindow.startsWith(14 + 14 + 54 + 54, ""),
						BackupWindow.startsWith((10 + 10 + (10 << 2) + 3 + 3 + 3) / (6 + 6 + 6), "")), AppUtil.currentTimestamp())
				.replaceAll(AppUtil.placeholderPattern(AppUtil.regionMatches(51 + 89 + 51 + 89, "")), Matcher.quoteReplacement(zipFileName));
				
				String extensionFormat = BackupFrame.getExtensionBox(BackupFrame.this).getSelectedItem().toString();
				// File(parent, child) joins the output folder and the name plus the selected entry
				// using the platform separator.
				File outputFile = new File(outputStr, (nameFormat.isEmpty() ? zipFileName : nameFormat
						) + extensionFormat);
				Path path = input.toPath();
				Path zipPath = outputFile.toPath();
				
				// With the overwrite setting off, only a JOptionPane.NO_OPTION answer aborts, with
				// a red log line; any other result lets the backup go ahead over the existing
				// file.
				if(outputFile.exists()) {
					boolean overwrite = AppUtil.getSettings().getBoolean(Main.endsWith("",
							107 + 20 + 107 + 20));
					if(overwrite == false) {
						int result = MessageDialogs.confirm(ZipArchiver.lastIndexOf("",
								(9 + (9 << 2) + 3 + 3) / (9 + 9)));
						if(result == JOptionPane.NO_OPTION) {
							AppUtil.getUi().appendColoredLine(BackupFrame.getLogPane(BackupFrame.this), new Color(255, 20, 0),
									AppUtil.logPrefix() +
									ZipArchiver.lastIndexOf("",
											70 + 46 + 70 + 46));
							return;
						}
					}
				}
				
				// Busy is set and the eight controls below are disabled before the thread starts,
				// so a second Start, a cancel, a minimize or a path change cannot happen
				// mid-backup.
				BackupFrame.this.busy = true;
				BackupFrame.getSourceButton(BackupFrame.this).setEnabled(false);
				BackupFrame.getOutputButton(BackupFrame.this).setEnabled(false);
				BackupFrame.getOverwriteBox(BackupFrame.this).setEnabled(false);
				BackupFrame.getStartButton(BackupFrame.this).setEnabled(false);
				BackupFrame.getCancelButton(BackupFrame.this).setEnabled(false);
				BackupFrame.getNameField(BackupFrame.this).setEnabled(false);
				BackupFrame.getExtensionBox(BackupFrame.this).setEnabled(false);
				BackupFrame.getSettingsButton(BackupFrame.this).setEnabled(false);
				
				// The raw template, not its expanded form, is saved, so placeholders survive to
				// the next session.
				AppUtil.getSettings().setValue(ZipArchiver.lastIndexOf("",
						15 + 15 + 10 + 10),
						BackupFrame.getNameField(BackupFrame.this).getText());
				
				AppUtil.getUi().appendColoredLine(BackupFrame.getLogPane(BackupFrame.this), new Color(255, 180, 0),
						AppUtil.logPrefix() +
						AppUtil.regionMatches(84 + 46 + 84 + 46, ""));
				
				// zipFolder runs on a new plain thread so the event thread keeps painting; its
				// boolean result is the only value passed back.
				new Thread(() -> {
					boolean zipped = AppUtil.getArchiver().zipFolder(path, zipPath);
					// Swing components must be used on the event dispatch thread, so logging and
					// re-enabling are queued through invokeLater.
					SwingUtilities.invokeLater(() -> {
						if(zipped) {
							AppUtil.getUi().playSoundAsync(
									AppUtil.regionMatches(122 + 122 + 53 + 53, ""));
							AppUtil.getUi().appendColoredLine(
									BackupFrame.getLogPane(BackupFrame.this),
									new Color(0, 255, 100),
									AppUtil.logPrefix() +
									SettingsFile.toString("", 6 + 6 + 51 + 51, 3));
						} else {
							AppUtil.getUi().appendColoredLine(BackupFrame.getLogPane(BackupFrame.this), new Color(255, 20, 0),
									AppUtil.logPrefix() + "Backup failed");
						}
						// Re-enables the same eight controls disabled above and clears busy; if
						// busy was already false, nothing is re-enabled.
						if(isBusy(BackupFrame.this)) {
							BackupFrame.getSourceButton(BackupFrame.this).setEnabled(true);
							BackupFrame.getOutputButton(BackupFrame.this).setEnabled(true);
							BackupFrame.getOverwriteBox(BackupFrame.this).setEnabled(true);
							BackupFrame.getStartButton(BackupFrame.this).setEnabled(true);
							BackupFrame.getCancelButton(BackupFrame.this).setEnabled(true);
							BackupFrame.getNameField(BackupFrame.this).setEnabled(true);
							BackupFrame.getExtensionBox(BackupFrame.this).setEnabled(true);
							BackupFrame.getSettingsButton(BackupFrame.this).setEnabled(true);
							BackupFrame.this.busy = false;
						}
					});
				}).start();
			}
		});
		startButton.setBorder(null);
		// Font name comes from a runtime call, bold 11 point like the cancel button.
		startButton.setFont(new Font(SettingsFile.toString("", 
				((5 + 5) << 1) / 6 / 3 + (2 * 1), 39), Font.BOLD, 11));
		startButton.setBounds(200, 165, 90, 20);
		contentPanel.add(startButton);
		
		// Cancel Button
		this.cancelButton = new JButton(BackupWindow.startsWith(17 + 17 + 80 + 80, ""));
		cancelButton.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getCancelButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getCancelButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				if (BackupFrame.getCancelButton(BackupFrame.this).isEnabled() == false) {
					return;
				}
				
				BackupFrame.getCancelButton(BackupFrame.this).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(ZipArchiver.lastIndexOf("",
							(22 * 21 + (4 << 2)) / (21 << 2)));
					AppUtil.exit();
					return;
				}
				
				// Ignored while a backup runs; the button is also disabled then.
				if (isBusy(BackupFrame.this)) {
					return;
				}
				
				AppUtil.getUi().playSoundAsync(BackupWindow.startsWith(117 + 33 + 117 + 33, ""));
				// Stores true in the settings, disposes this frame, then starts the alternate
				// window through AppUtil.
				AppUtil.getSettings().setValue(Main.endsWith("", 56 + 56 + 42 + 42), true);
				BackupFrame.this.stop();
				AppUtil.getWindow(AppUtil.Target.ALTERNATE_WINDOW).start();
			}
		});
		cancelButton.setBorder(null);
		cancelButton.setFont(new Font(BackupWindow.startsWith(38 + 7 + 7 + 38, ""), Font.BOLD, 11));
		cancelButton.setBounds(330, 165, 90, 20);
		contentPanel.add(cancelButton);
		
		// Link Label
		JLabel linkLabel = new JLabel(Main.endsWith("",
				(12 + 12 + (12 << 2) + 3 + 3 + 3) / (6 + 6 + 6)));
		// Opaque so the dark background is painted behind the faint text; a plain left click opens
		// the address in the system browser.
		linkLabel.setOpaque(true);
		linkLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					MessageDialogs.showError(AppUtil.regionMatches(36 + 36 + 37 + 37, ""));
					AppUtil.exit();
					return;
				}
				
				if(me.getModifiers() != InputEvent.BUTTON1_MASK) {
					return;
				}
				
				try {
					// A malformed address raises URISyntaxException and a failed browser launch
					// raises IOException; both go to AppUtil.handleException.
					URI uri = new URI(ZipArchiver.lastIndexOf("", (13 * 11 + 3 + 3) / (13 + 13)));
					Desktop.getDesktop().browse(uri);
				} catch (IOException e) {
					AppUtil.handleException(e);
				} catch (URISyntaxException e) {
					AppUtil.handleException(e);
				}
			}
			public void mouseEntered(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			public void mouseExited(MouseEvent me) {
				if (AppUtil.isVerified() == false) {
					return;
				}
				
				linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		linkLabel.setBackground(new Color(45, 45, 45));
		// Alpha 40 of 255 draws the text as faint green over the dark background.
		linkLabel.setForeground(new Color(0, 255, 0, 40));
		linkLabel.setFont(new Font(Main.endsWith("", 46 + 46 + 124 + 124),
				Font.BOLD | Font.ITALIC, 18));
		linkLabel.setHorizontalAlignment(SwingConstants.CENTER);
		linkLabel.setBounds(130, 190, 360, 40);
		contentPanel.add(linkLabel);
		
		// Log ScrollPane
		this.logScrollPane = new JScrollPane();
		logScrollPane.setOpaque(true);
		// Cyan rounded 1-pixel line with a title, framing the log area.
		logScrollPane.setBorder(new TitledBorder(new LineBorder(new Color(0, 255, 255), 1, true),
				ZipArchiver.lastIndexOf("", 115 + 9 + 115 + 9), TitledBorder.LEADING, TitledBorder.TOP, null, Color.CYAN));
		logScrollPane.setBackground(new Color(45, 45, 45));
		logScrollPane.setBounds(20, 230, 630, 250);
		contentPanel.add(logScrollPane);
		
		// Log TextPane
		this.logPane = new JTextPane();
		// Not editable by the user; lines are added through appendColoredLine, each prefixed with
		// AppUtil.logPrefix().
		logPane.setEditable(false);
		logPane.setFont(new Font(BackupWindow.startsWith(37 + 37 + 121 + 121, ""), Font.PLAIN, 13));
		logPane.setBackground(new Color(45, 45, 45));
		logPane.setForeground(new Color(160, 160, 160));
		logPane.setCaretColor(new Color(160, 160, 160));
		logPane.setSelectionColor(new Color(80, 80, 80));
		// The text pane becomes the scroll pane's view, so a long log scrolls inside the 630x250
		// box.
		logScrollPane.setViewportView(logPane);
	}
	
	/**
	 * Copies stored values into the controls; called by start before the frame is shown.
	 */
	public void loadSettings() {
		String sourceString = AppUtil.getSettings().getString(SettingsFile.toString("",
				55 + 29 + 29 + 55, 63));
		sourceField.setText(sourceString);
		String outputString = AppUtil.getSettings().getString(AppUtil.regionMatches(44 + 76 + 44 + 76, ""));
		outputField.setText(outputString);
		// A name already in the field is kept, so text typed before a later start call survives;
		// only an empty field is refilled.
		if (nameField.getText().isEmpty()) {
			String nameString = AppUtil.getSettings().getString(BackupWindow.startsWith(50 + 17 + 50 + 17, ""));
			nameField.setText(nameString);
		}
		boolean overwriteBoolean = AppUtil.getSettings().getBoolean(BackupWindow.startsWith(39 + 114 + 39 + 114, ""));
		overwriteBox.setSelected(overwriteBoolean);
		// Falls back to a default entry when hasValue reports nothing stored; setSelectedItem on
		// this non-editable box ignores a value that is not one of its four entries, leaving the
		// current one.
		String extensionString = AppUtil.getSettings().hasValue(ZipArchiver.lastIndexOf("", (8 + (8 << 2) + 3 + 3) / (5 + 5))) ? 
				AppUtil.getSettings().getString(BackupWindow.startsWith(53 + 20 + 53 + 20, "")) : Main.endsWith("",
						(7 + (7 << 2) + 2 + 2) / (7 + 7));
		// A real change of selection fires the item listener, which writes the selected value back
		// to the settings.
		extensionBox.setSelectedItem(extensionString);
	}
	
	/**
	 * Static accessors take the frame explicitly; the anonymous listeners call the getters as
	 * BackupFrame.getX(BackupFrame.this) to reach private fields.
	 */
	public static void setDragOffsetX(BackupFrame frame, int dragOffsetX) {
		frame.dragOffsetX = dragOffsetX;
	}
	
	public static void setDragOffsetY(BackupFrame frame, int dragOffsetY) {
		frame.dragOffsetY = dragOffsetY;
	}
	
	public static int getDragOffsetX(BackupFrame frame) {
		return frame.dragOffsetX;
	}
	
	public static int getDragOffsetY(BackupFrame frame) {
		return frame.dragOffsetY;
	}
	
	/**
	 * Read by the minimize, cancel and completion handlers to decide whether to act.
	 */
	public static boolean isBusy(BackupFrame frame) {
		return frame.busy;
	}
	
	public static JLabel getSourceButton(BackupFrame frame) {
		return frame.sourceButton;
	}
	
	public static JTextField getSourceField(BackupFrame frame) {
		return frame.sourceField;
	}
	
	public static JLabel getOutputButton(BackupFrame frame) {
		return frame.outputButton;
	}
	
	public static JTextField getOutputField(BackupFrame frame) {
		return frame.outputField;
	}
	
	public static JCheckBox getOverwriteBox(BackupFrame frame) {
		return frame.overwriteBox;
	}
	
	public static JLabel getSettingsButton(BackupFrame frame) {
		return frame.settingsButton;
	}
	
	public static JComboBox<String> getExtensionBox(BackupFrame frame) {
		return frame.extensionBox;
	}
	
	public static JButton getStartButton(BackupFrame frame) {
		return frame.startButton;
	}
	
	public static JTextField getNameField(BackupFrame frame) {
		return frame.nameField;
	}
	
	public static JTextPane getLogPane(BackupFrame frame) {
		return frame.logPane;
	}
	
	/**
	 * Sets the same flag that the Start handler sets directly on the field.
	 */
	public static void setBusy(BackupFrame frame, boolean busy) {
		frame.busy = busy;
	}
	
	public static JButton getCancelButton(BackupFrame frame) {
		return frame.cancelButton;
	}
}
