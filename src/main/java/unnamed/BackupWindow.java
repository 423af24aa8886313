/*
 * Builds an undecorated Swing window where the user picks a source and a target, an archive name
 * template and type, an overwrite choice and a repeat interval, and then runs periodic archiving
 * of the source into the target. Almost every control change is written straight into
 * AppUtil.config(). loadSettings, called from start() before the window is shown, pushes the
 * stored values back into the controls. The start button toggles the running flag: starting
 * validates the inputs, builds one target path, locks the controls and calls startBackup, which
 * arms a java.util.Timer whose tick cancels it, archives on a worker thread and re-arms a fresh
 * timer from the event thread while the flag is still set. Two notions of "running" coexist: the
 * running field, read by the static isRunning(BackupWindow), and the interface isRunning(), which
 * only reports whether the frame is displayable.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Frame;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import me.BengBeng.asyncbackup.Main;

/**
 * Implements BackupController's lifecycle and path setters on a JFrame whose layout is entirely
 * absolute. Every component is placed by setBounds inside a 670×550 frame, so moving one control
 * means adjusting its neighbours' coordinates by hand.
 */
public class BackupWindow extends JFrame implements BackupController {
	
	/**
	 * Position of the mouse inside the title bar when the left button went down. mouseDragged
	 * subtracts it from the screen position so the frame does not jump under the cursor.
	 */
	private int dragOffsetX = 0;
	private int dragOffsetY = 0;
	/**
	 * Set true by a successful start click and false by the next click. Read through the static
	 * isRunning(BackupWindow), not the instance isRunning(). It blocks minimizing and the stop
	 * button, and it decides whether a finished run re-arms the timer.
	 */
	private boolean running = false;
	private JPanel mainPanel;
	private JTextField sourceField;
	private JLabel sourceBrowseButton;
	private JTextField targetField;
	private JLabel targetBrowseButton;
	private JCheckBox overwriteBox;
	private JTextField nameField;
	private JComboBox<String> archiveTypeBox;
	private JLabel settingsButton;
	private JSpinner daysSpinner;
	private JSpinner hoursSpinner;
	private JSpinner minutesSpinner;
	private JSpinner secondsSpinner;
	private JButton startButton;
	private JButton stopButton;
	private JScrollPane logScrollPane;
	private JTextPane logPane;
	
	/**
	 * The most recent timer; every startBackup call replaces it, so stopScheduler cancels only the
	 * latest one. It stays null until the first start.
	 */
	private Timer scheduler;
	
	
	@Override
	public void start() {
		// Stored settings are pushed into the controls before setVisible, so the first painted
		// frame already shows them.
		loadSettings();
		setVisible(true);
	}
	
	@Override
	public void stop() {
		// Disposing releases the native frame, after which isRunning() reports false. It does not
		// clear the running flag or cancel the timer.
		dispose();
	}
	
	@Override
	public boolean isRunning() {
		// Reports whether the frame is displayable (created and not yet disposed), not whether a
		// backup is scheduled; that state lives in the running field.
		return isDisplayable();
	}
	
	@Override
	public void setSourcePath(String path) {
		// The field cannot be typed into, so this setter and loadSettings are what put text in it.
		// The path is also persisted so the next loadSettings restores it.
		sourceField.setText(path);
		AppUtil.config().setValue(AppUtil.regionMatches(((8 << 2) + (4 + (4 + 4))) / (4 << 2), ""), path);
	}
	
	@Override
	public void setOutputPath(String path) {
		// Same pattern as setSourcePath, for the read-only target field.
		targetField.setText(path);
		AppUtil.config().setValue(Main.endsWith("", 107 + (107 + 55 + 55)), path);
	}
	
	
	public BackupWindow() {
		setSize(670, 550);
		setLocationRelativeTo(null);
		// With no native decorations and a fully transparent frame background, the orange title
		// bar below takes over moving, minimizing and closing through its own listeners.
		setUndecorated(true);
		setBackground(new Color(0, 0, 0, 0));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setIconImage(AppUtil.ui().loadIcon(AppUtil.regionMatches(57 + (83 + (57 + 83)), "")).getImage());

		mainPanel = new JPanel();
		mainPanel.setOpaque(true);
		mainPanel.setBorder(new MatteBorder(0, 1, 1, 1, new Color(5, 5, 5)));
		mainPanel.setBackground(new Color(45, 45, 45));
		// Null layout: every child is positioned with setBounds, and nothing reflows if the frame
		// size changes.
		mainPanel.setLayout(null);
		setContentPane(mainPanel);

		
		JPanel titleBar = new JPanel();
		titleBar.setOpaque(true);
		titleBar.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				// Exact equality with BUTTON1_MASK means only a plain left press counts; a left
				// press with Shift or Ctrl held carries extra modifier bits and is ignored. The
				// same test recurs in most handlers below.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
					dragOffsetX = e.getX();
					dragOffsetY = e.getY();
				}
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					repaint();
				}
			}
		});
		titleBar.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					int _mouseX = e.getXOnScreen();
					int _mouseY = e.getYOnScreen();
					// Example: pressing at (100, 10) inside the title bar and dragging to screen
					// point (500, 300) puts the frame's top-left at (400, 290), keeping the grab
					// point under the cursor. This relies on the title bar sitting at the frame's
					// origin.
					setLocation(_mouseX - dragOffsetX, _mouseY - dragOffsetY);
				}
			}
		});
		titleBar.setBackground(new Color(255, 120, 0));
		titleBar.setBounds(0, 0, 670, 30);
		titleBar.setLayout(null);
		mainPanel.add(titleBar);

		JLabel iconLabel = new JLabel();
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setBounds(5, 0, 30, 30);
		iconLabel.setIcon(AppUtil.ui().loadIcon(Main.endsWith("", 11 + (11 + 4 + 4))));
		titleBar.add(iconLabel);

		JLabel titleLabel = new JLabel(SettingsFile.toString("", 13 + (13 + 31) + 31, 29));
		titleLabel.setFont(new Font(SettingsFile.toString("", ((21 << 2) + (4 + 4)) / (21 + 21), 94), Font.BOLD | Font.ITALIC, 17));
		titleLabel.setForeground(Color.BLACK);
		titleLabel.setBounds(40, 0, 300, 30);
		titleBar.add(titleLabel);

		JLabel minimizeButton = new JLabel("");
		minimizeButton.setOpaque(true);
		minimizeButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				// While the running flag is set, the minimize control ignores clicks and hover
				// effects.
				if (isRunning(BackupWindow.this)) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					setState(Frame.ICONIFIED);
				}
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				// A press while the application is not ready shows an error and exits; the other
				// handlers of this control just return. The same pattern repeats on most controls
				// below.
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(AppUtil.regionMatches(43 + (36 + (36 + 43)), ""));
					AppUtil.exit();
					return;
				}
				if (isRunning(BackupWindow.this)) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					minimizeButton.setBackground(new Color(255, 150, 0));
				}
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (isRunning(BackupWindow.this)) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					minimizeButton.setBackground(new Color(255, 120, 0));
					repaint();
				}
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (isRunning(BackupWindow.this)) return;
				minimizeButton.setBackground(new Color(255, 140, 0));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (isRunning(BackupWindow.this)) return;
				minimizeButton.setBackground(new Color(255, 120, 0));
			}
		});
		// Base orange matches the title bar; the hover, pressed and released handlers switch
		// between slightly different oranges to give feedback.
		minimizeButton.setBackground(new Color(255, 120, 0));
		minimizeButton.setBorder(null);
		minimizeButton.setFont(new Font(Main.endsWith("", 36 + (36 + 90 + 90)), Font.BOLD, 25));
		minimizeButton.setForeground(new Color(240, 240, 240));
		minimizeButton.setHorizontalAlignment(SwingConstants.CENTER);
		minimizeButton.setBounds(610, 0, 30, 30);
		titleBar.add(minimizeButton);

		JLabel closeButton = new JLabel("");
		closeButton.setOpaque(true);
		closeButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Unlike minimize, closing checks neither readiness nor the running flag, so a
				// plain left click always reaches AppUtil.exit.
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					AppUtil.exit();
				}
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					closeButton.setBackground(new Color(255, 10, 0));
				}
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					closeButton.setBackground(new Color(255, 120, 0));
					repaint();
				}
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				closeButton.setBackground(new Color(255, 60, 0));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				closeButton.setBackground(new Color(255, 120, 0));
			}
		});
		closeButton.setBackground(new Color(255, 120, 0));
		closeButton.setBorder(null);
		closeButton.setFont(new Font(startsWith(34 + (108 + 34 + 108), ""), Font.BOLD, 15));
		closeButton.setForeground(Color.BLACK);
		closeButton.setHorizontalAlignment(SwingConstants.CENTER);
		closeButton.setBounds(640, 0, 30, 30);
		titleBar.add(closeButton);

		
		JLabel sourceLabel = new JLabel(SettingsFile.toString("", 36 + (33 + (36 + 33)), 87));
		sourceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		sourceLabel.setForeground(new Color(210, 210, 210));
		sourceLabel.setFont(new Font(ZipArchiver.lastIndexOf("", 72 + (52 + 72) + 52), Font.PLAIN, 13));
		sourceLabel.setBounds(45, 60, 60, 20);
		mainPanel.add(sourceLabel);

		sourceField = new JTextField();
		// Read-only to the user; the text changes only through setSourcePath or loadSettings.
		sourceField.setEditable(false);
		sourceField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		sourceField.setBackground(new Color(35, 35, 35));
		sourceField.setForeground(new Color(170, 170, 170));
		sourceField.setCaretColor(new Color(170, 170, 170));
		sourceField.setSelectionColor(new Color(80, 80, 80));
		sourceField.setFont(new Font(SettingsFile.toString("", ((11 << 3) + (3 + 3)) / (11 + (11 + 11)), 73), Font.PLAIN, 12));
		sourceField.setBounds(115, 60, 400, 20);
		AppUtil.ui().setTooltipLines(sourceField, AppUtil.regionMatches((22 * 13 + (4 << 2)) / (22 << 2), ""));
		mainPanel.add(sourceField);

		// A JLabel styled as a button: the bevel flips to LOWERED on press and back to RAISED on
		// release, and hover lightens the background. Every handler checks isEnabled first, so the
		// label stops reacting once the start action disables it.
		sourceBrowseButton = new JLabel(SettingsFile.toString("", (23 * 14 + (4 << 2)) / (14 << 2), 46));
		sourceBrowseButton.setOpaque(true);
		sourceBrowseButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!sourceBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				AppUtil.ui().playSoundAsync(startsWith(30 + (11 + (30 + 11)), ""));
				// Plays a sound without waiting, then hands the SOURCE selection mode and the
				// field's current text to the UI helper's chooser.
				AppUtil.ui().chooseFileAndApply(AppUtil.SelectionMode.SOURCE, sourceField.getText());
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(Main.endsWith("", 57 + (57 + 53) + 53));
					AppUtil.exit();
					return;
				}
				if (!sourceBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				sourceBrowseButton.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!sourceBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				sourceBrowseButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!sourceBrowseButton.isEnabled()) return;
				sourceBrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				sourceBrowseButton.setBackground(new Color(210, 210, 210));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!sourceBrowseButton.isEnabled()) return;
				sourceBrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				sourceBrowseButton.setBackground(new Color(190, 190, 190));
			}
		});
		sourceBrowseButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		sourceBrowseButton.setBackground(new Color(190, 190, 190));
		sourceBrowseButton.setFont(new Font(AppUtil.regionMatches(75 + (62 + (75 + 62)), ""), Font.BOLD, 12));
		sourceBrowseButton.setHorizontalAlignment(SwingConstants.CENTER);
		sourceBrowseButton.setBounds(525, 60, 70, 20);
		AppUtil.ui().setTooltipLines(sourceBrowseButton, Main.endsWith("", (17 + 17 + (17 << 2) + (4 + 4)) / (17 + 17)));
		mainPanel.add(sourceBrowseButton);

		
		JLabel targetLabel = new JLabel(ZipArchiver.lastIndexOf("", 113 + (59 + (113 + 59))));
		targetLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		targetLabel.setForeground(new Color(210, 210, 210));
		targetLabel.setFont(new Font(startsWith((9 * 9 + (3 + (3 + 3))) / (9 + (9 + 9)), ""), Font.PLAIN, 13));
		targetLabel.setBounds(45, 95, 60, 20);
		mainPanel.add(targetLabel);

		targetField = new JTextField();
		targetField.setEditable(false);
		targetField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		targetField.setBackground(new Color(35, 35, 35));
		targetField.setForeground(new Color(170, 170, 170));
		targetField.setCaretColor(new Color(170, 170, 170));
		targetField.setSelectionColor(new Color(80, 80, 80));
		targetField.setFont(new Font(startsWith((13 + 13 + (13 << 2) + (3 + (3 + 3))) / (13 + (13 + 13)), ""), Font.PLAIN, 12));
		targetField.setBounds(115, 95, 400, 20);
		AppUtil.ui().setTooltipLines(targetField, startsWith(6 + (25 + (6 + 25)), ""));
		mainPanel.add(targetField);

		// Mirror of the source browse button, working against the target field and the TARGET
		// selection mode.
		targetBrowseButton = new JLabel(startsWith(38 + (41 + 38) + 41, ""));
		targetBrowseButton.setOpaque(true);
		targetBrowseButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!targetBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				AppUtil.ui().playSoundAsync(ZipArchiver.lastIndexOf("", 69 + (69 + 51 + 51)));
				AppUtil.ui().chooseFileAndApply(AppUtil.SelectionMode.TARGET, targetField.getText());
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(SettingsFile.toString("", 21 + (61 + (61 + 21)), 31));
					AppUtil.exit();
					return;
				}
				if (!targetBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				targetBrowseButton.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!targetBrowseButton.isEnabled()) return;
				if (e.getModifiers() != InputEvent.BUTTON1_MASK) return;
				targetBrowseButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!targetBrowseButton.isEnabled()) return;
				targetBrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				targetBrowseButton.setBackground(new Color(210, 210, 210));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!targetBrowseButton.isEnabled()) return;
				targetBrowseButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				targetBrowseButton.setBackground(new Color(190, 190, 190));
			}
		});
		targetBrowseButton.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		targetBrowseButton.setBackground(new Color(190, 190, 190));
		targetBrowseButton.setFont(new Font(Main.endsWith("", 48 + (22 + (48 + 22))), Font.BOLD, 12));
		targetBrowseButton.setHorizontalAlignment(SwingConstants.CENTER);
		targetBrowseButton.setBounds(525, 95, 70, 20);
		AppUtil.ui().setTooltipLines(targetBrowseButton, startsWith((6 + (6 << 2) + (3 + 3)) / (6 + 6), ""));
		mainPanel.add(targetBrowseButton);

		
		overwriteBox = new JCheckBox(Main.endsWith("", 71 + (20 + 71) + 20));
		overwriteBox.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!overwriteBox.isEnabled()) return;
				overwriteBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!overwriteBox.isEnabled()) return;
				overwriteBox.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		overwriteBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(ZipArchiver.lastIndexOf("", 57 + (19 + (57 + 19))));
					AppUtil.exit();
					return;
				}
				if (!overwriteBox.isEnabled()) return;
				boolean selected = overwriteBox.isSelected();
				// Persisted on every user toggle. loadSettings calls setSelected, which fires no
				// action event, so restoring the box does not write back.
				AppUtil.config().setValue(SettingsFile.toString("", (22 * 9 + (4 + 4)) / (22 + 22), 81), selected);
			}
		});
		overwriteBox.setOpaque(true);
		overwriteBox.setBackground(new Color(45, 45, 45));
		overwriteBox.setForeground(new Color(210, 210, 210));
		overwriteBox.setFont(new Font(SettingsFile.toString("", ((11 << 2) + (4 + 4)) / (11 + 11), 4), Font.PLAIN, 12));
		overwriteBox.setHorizontalAlignment(SwingConstants.CENTER);
		overwriteBox.setBounds(350, 130, 80, 20);
		AppUtil.ui().setTooltipLines(overwriteBox, SettingsFile.toString("", (8 + (8 + 8) + (4 + 4)) / (8 + 8), 115), ZipArchiver.lastIndexOf("", (19 + (19 + 19) + (4 + 4)) / (19 + 19)));
		mainPanel.add(overwriteBox);

		
		JLabel nameLabel = new JLabel(AppUtil.regionMatches(56 + (56 + 107 + 107), ""));
		nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		nameLabel.setForeground(new Color(210, 210, 210));
		nameLabel.setFont(new Font(ZipArchiver.lastIndexOf("", 13 + (125 + (13 + 125))), Font.PLAIN, 13));
		nameLabel.setBounds(45, 130, 60, 20);
		mainPanel.add(nameLabel);

		nameField = new JTextField();
		nameField.setSelectionColor(new Color(80, 80, 80));
		nameField.setForeground(new Color(185, 185, 185));
		nameField.setFont(new Font(SettingsFile.toString("", (15 * 11 + (3 + (3 + 3))) / (15 + (15 + 15)), 18), Font.PLAIN, 12));
		nameField.setCaretColor(new Color(185, 185, 185));
		nameField.setBorder(new SoftBevelBorder(BevelBorder.LOWERED, null, null, null, null));
		nameField.setBackground(new Color(35, 35, 35));
		nameField.setBounds(115, 130, 150, 20);
		// The tooltip is built from several separate lines, including an empty one that acts as a
		// spacer.
		AppUtil.ui().setTooltipLines(nameField, AppUtil.regionMatches(60 + (60 + 27) + 27, ""), Main.endsWith("", 9 + (16 + 9 + 16)), "", Main.endsWith("", ((10 << 3) + (3 + 3)) / (10 + 10)), ZipArchiver.lastIndexOf("", 59 + (22 + (59 + 22))), AppUtil.regionMatches(46 + (107 + 46) + 107, ""));
		mainPanel.add(nameField);

		archiveTypeBox = new JComboBox<String>();
		// Each entry is appended verbatim to the target file name at start, so the strings here
		// are complete file-name suffixes.
		for (String item : new String[] {
				SettingsFile.toString("", (13 * 9 + (3 + 3)) / (13 + 13), 66),
				Main.endsWith("", (14 * 9 + (4 + (4 + 4))) / (14 << 2)),
				Main.endsWith("", 4 + (75 + (4 + 75))),
				AppUtil.regionMatches(52 + (55 + (55 + 52)), ""),
		}) archiveTypeBox.addItem(item);
		archiveTypeBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(AppUtil.regionMatches((10 + 10 + (10 << 2) + (2 + 2)) / (6 + 6), ""));
					AppUtil.exit();
					return;
				}
				// A selection change fires DESELECTED for the old item and SELECTED for the new
				// one; writing only on SELECTED keeps it to one config write per change.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					AppUtil.config().setValue(SettingsFile.toString("", 94 + (4 + 94) + 4, 47), archiveTypeBox.getSelectedItem().toString());
				}
			}
		});
		archiveTypeBox.setFont(new Font(AppUtil.regionMatches(30 + (39 + (30 + 39)), ""), Font.BOLD, 12));
		archiveTypeBox.setBounds(275, 130, 60, 20);
		mainPanel.add(archiveTypeBox);

		settingsButton = new JLabel();
		settingsButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(SettingsFile.toString("", (14 * 12 + (4 + (4 + 4))) / (14 + (14 + 14)), 3));
					AppUtil.exit();
					return;
				}
				if (!settingsButton.isEnabled()) return;
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					// Opens the settings window through AppUtil without closing this one.
					AppUtil.getWindow(AppUtil.Target.SETTINGS).start();
				}
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!settingsButton.isEnabled()) return;
				settingsButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!settingsButton.isEnabled()) return;
				settingsButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		settingsButton.setHorizontalAlignment(SwingConstants.CENTER);
		settingsButton.setBounds(440, 125, 30, 30);
		settingsButton.setIcon(AppUtil.ui().loadIcon(ZipArchiver.lastIndexOf("", (16 * 11 + (3 + 3)) / (11 + (11 + 11)))));
		mainPanel.add(settingsButton);

		// The upper bound keeps the total in int range: 24854 days is 2,147,385,600 seconds, and
		// adding the other spinners' maxima (86400 + 3600 + 60) gives 2,147,475,660, still below
		// Integer.MAX_VALUE (2,147,483,647). At 24855 days it would overflow.
		daysSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 24854, 1));
		daysSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(Main.endsWith("", 40 + (58 + (40 + 58))));
					AppUtil.exit();
					return;
				}
				// Stores the combined total of all four spinners in seconds, not this spinner's
				// own value; updateSpinners later splits that total back apart.
				AppUtil.config().setValue(startsWith(58 + (58 + 12) + 12, ""), getIntervalSeconds(BackupWindow.this));
			}
		});
		daysSpinner.setFont(new Font(SettingsFile.toString("", 57 + (61 + (57 + 61)), 120), Font.PLAIN, 12));
		daysSpinner.setBounds(140, 170, 45, 20);
		mainPanel.add(daysSpinner);

		
		JLabel daysLabel = new JLabel(Main.endsWith("", (14 + 14 + (14 << 2) + (4 + (4 + 4))) / (14 << 2)));
		daysLabel.setHorizontalAlignment(SwingConstants.CENTER);
		daysLabel.setForeground(new Color(210, 210, 210));
		daysLabel.setFont(new Font(Main.endsWith("", 48 + (98 + (48 + 98))), Font.PLAIN, 13));
		daysLabel.setBounds(190, 170, 35, 20);
		mainPanel.add(daysLabel);

		// Hours go up to 24 and minutes and seconds up to 60, so the controls can hold values that
		// updateSpinners normalizes: 0 d 24 h is stored as 86400 and comes back as 1 d 0 h.
		hoursSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 24, 1));
		hoursSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(SettingsFile.toString("", 96 + (16 + (96 + 16)), 50));
					AppUtil.exit();
					return;
				}
				AppUtil.config().setValue(ZipArchiver.lastIndexOf("", 28 + (118 + 28) + 118), getIntervalSeconds(BackupWindow.this));
			}
		});
		hoursSpinner.setFont(new Font(SettingsFile.toString("", (10 + (20 + (20 + 20)) + (4 + 4)) / (7 << 2), 61), Font.PLAIN, 12));
		hoursSpinner.setBounds(230, 170, 45, 20);
		mainPanel.add(hoursSpinner);

		JLabel hoursLabel = new JLabel(Main.endsWith("", 101 + (101 + 28) + 28));
		hoursLabel.setHorizontalAlignment(SwingConstants.CENTER);
		hoursLabel.setForeground(new Color(210, 210, 210));
		hoursLabel.setFont(new Font(AppUtil.regionMatches(55 + (52 + (52 + 55)), ""), Font.PLAIN, 13));
		hoursLabel.setBounds(280, 170, 35, 20);
		mainPanel.add(hoursLabel);

		minutesSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 60, 1));
		minutesSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(AppUtil.regionMatches(49 + (3 + (3 + 49)), ""));
					AppUtil.exit();
					return;
				}
				AppUtil.config().setValue(SettingsFile.toString("", (13 + (13 << 2) + (3 + 3)) / (5 + (5 + 5)), 95), getIntervalSeconds(BackupWindow.this));
			}
		});
		minutesSpinner.setFont(new Font(AppUtil.regionMatches((17 + (17 + 17) + (4 + 4)) / (4 + (4 + 4)), ""), Font.PLAIN, 12));
		minutesSpinner.setBounds(320, 170, 45, 20);
		mainPanel.add(minutesSpinner);

		JLabel minutesLabel = new JLabel(SettingsFile.toString("", 37 + (20 + (37 + 20)), 91));
		minutesLabel.setHorizontalAlignment(SwingConstants.CENTER);
		minutesLabel.setForeground(new Color(210, 210, 210));
		minutesLabel.setFont(new Font(startsWith(44 + (31 + (44 + 31)), ""), Font.PLAIN, 13));
		minutesLabel.setBounds(370, 170, 35, 20);
		mainPanel.add(minutesLabel);

		secondsSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 60, 1));
		secondsSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(AppUtil.regionMatches(42 + (114 + (42 + 114)), ""));
					AppUtil.exit();
					return;
				}
				AppUtil.config().setValue(SettingsFile.toString("", 35 + (101 + (35 + 101)), 15), getIntervalSeconds(BackupWindow.this));
			}
		});
		secondsSpinner.setFont(new Font(startsWith(69 + (27 + (27 + 69)), ""), Font.PLAIN, 12));
		secondsSpinner.setBounds(410, 170, 45, 20);
		mainPanel.add(secondsSpinner);

		JLabel secondsLabel = new JLabel(SettingsFile.toString("", 81 + (28 + 81) + 28, 107));
		secondsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		secondsLabel.setForeground(new Color(210, 210, 210));
		secondsLabel.setFont(new Font(startsWith(7 + (47 + (47 + 7)), ""), Font.PLAIN, 13));
		secondsLabel.setBounds(460, 170, 35, 20);
		mainPanel.add(secondsLabel);

		startButton = new JButton(AppUtil.regionMatches(20 + (109 + 20) + 109, ""));
		startButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!startButton.isEnabled()) return;
				startButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!startButton.isEnabled()) return;
				startButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(ZipArchiver.lastIndexOf("", (23 * 11 + (4 + 4)) / (11 << 2)));
					AppUtil.exit();
					return;
				}
				if (!startButton.isEnabled()) return;
				AppUtil.ui().playSoundAsync(Main.endsWith("", 14 + (115 + (115 + 14))));
				// The running flag selects the branch: clear means start, set means stop.
				if (!isRunning(BackupWindow.this)) {
					String _sourcePath = sourceField.getText();
					if (_sourcePath.isEmpty()) {
						MessageDialogs.showError(SettingsFile.toString("", (15 * 11 + (4 + 4)) / (15 + 15), 110));
						return;
					}
					File _sourceFile = new File(_sourcePath);
					// Keeps the text after the last platform separator; when there is none,
					// lastIndexOf returns -1 and the whole string is kept. Example:
					// "/home/u/report.txt" gives "report.txt", which the next line cuts to
					// "report". A directory named "my.data" keeps its dot because isFile is false.
					String _sourceName = _sourcePath.substring(_sourcePath.lastIndexOf(File.separatorChar) + 1);
					// strip the extension of a single source file, if it has one
					if (_sourceFile.isFile() && _sourceName.lastIndexOf('.') >= 0) _sourceName = _sourceName.substring(0, _sourceName.lastIndexOf('.'));
					String _targetPath = targetField.getText();
					if (_targetPath.isEmpty()) {
						MessageDialogs.showError(AppUtil.regionMatches(111 + (46 + (111 + 46)), ""));
						return;
					}
					String _nameTemplate = nameField.getText();
					if (!_nameTemplate.isEmpty()) {
						// The template is validated only when non-empty; an empty template later
						// falls back to the source name.
						if (!AppUtil.isValidName(_nameTemplate)) {
							MessageDialogs.showError(startsWith(94 + (58 + 94) + 58, ""));
							return;
						}
					}
					// A zero interval is refused because startBackup passes it as the period to
					// Timer.scheduleAtFixedRate, which rejects a period that is not positive.
					if (getIntervalSeconds(BackupWindow.this) <= 0) {
						MessageDialogs.showError("Set an interval above zero.");
						return;
					}
					// Two placeholder patterns are substituted: the first with the current date
					// string, the second with the source name. quoteReplacement stops a '$' or '\'
					// in a file name from being read as a group reference. The date is fixed here,
					// once per start, and every later run reuses the same target path until the
					// next start.
					String _targetName = _nameTemplate.replaceAll(AppUtil.toPattern(Main.endsWith("", 27 + (26 + 27) + 26), startsWith(38 + (38 + 21 + 21), "")), AppUtil.dateString()).replaceAll(AppUtil.toPattern(ZipArchiver.lastIndexOf("", 101 + (101 + 7 + 7))), Matcher.quoteReplacement(_sourceName));
					String _targetType = archiveTypeBox.getSelectedItem().toString();
					// An empty name after substitution falls back to the source name, and the
					// combo's suffix is appended directly. Example: source "/data/photos", empty
					// template → "<target dir>/photos" plus the suffix.
					File _targetFile = new File(_targetPath, (_targetName.isEmpty() ? _sourceName : _targetName) + _targetType);
					Path _sourcePathObject = _sourceFile.toPath();
					Path _targetPathObject = _targetFile.toPath();
					// Confirmation is asked only when the target exists and the stored overwrite
					// flag is off. Result 0 turns overwrite on and persists it, result 1 logs and
					// aborts, and any other result, such as a dismissed dialog, falls through to
					// start.
					if (_targetFile.exists()) {
						if (!AppUtil.config().getBoolean(ZipArchiver.lastIndexOf("", 14 + (6 + (14 + 6))))) {
							int _result = MessageDialogs.confirm(AppUtil.regionMatches(17 + (8 + (8 + 17)), ""));
							if (_result == 0) {
								overwriteBox.setSelected(true);
								AppUtil.config().setValue(ZipArchiver.lastIndexOf("", 5 + (24 + 5 + 24)), true);
							} else if (_result == 1) {
								AppUtil.ui().appendColoredLine(logPane, new Color(255, 20, 0), AppUtil.logPrefix() + startsWith(123 + (55 + 123 + 55), ""));
								return;
							}
						}
					}
					// The flag flips to true. The inputs, the settings icon and the stop button
					// are then disabled, so nothing the user can reach changes the captured values
					// or the spinners that startBackup reads. The start button stays enabled, with
					// new text, to act as the stop toggle.
					setRunning(BackupWindow.this, !isRunning(BackupWindow.this));
					startButton.setText(ZipArchiver.lastIndexOf("", 102 + (102 + 5 + 5)));
					sourceBrowseButton.setEnabled(false);
					targetBrowseButton.setEnabled(false);
					overwriteBox.setEnabled(false);
					stopButton.setEnabled(false);
					nameField.setEnabled(false);
					archiveTypeBox.setEnabled(false);
					settingsButton.setEnabled(false);
					daysSpinner.setEnabled(false);
					hoursSpinner.setEnabled(false);
					minutesSpinner.setEnabled(false);
					secondsSpinner.setEnabled(false);
					// The name template is saved only on a successful start, not while typing.
					AppUtil.config().setValue(ZipArchiver.lastIndexOf("", 5 + (93 + (5 + 93))), nameField.getText());
					// The log line includes the interval in readable form, formatted from the same
					// spinner total that startBackup will use.
					AppUtil.ui().appendColoredLine(logPane, new Color(255, 240, 0), AppUtil.logPrefix() + SettingsFile.toString("", 35 + 12 + 12 + 35, 78) + AppUtil.formatDuration(getIntervalSeconds(BackupWindow.this)));
					startBackup(_sourcePathObject, _targetPathObject);
				} else {
					// Clearing the flag before cancelling means a run that finishes later will not
					// re-arm, and cancelling drops any pending tick. The controls are then
					// unlocked.
					setRunning(BackupWindow.this, !isRunning(BackupWindow.this));
					stopScheduler();
					startButton.setText(Main.endsWith("", 24 + (24 + 92) + 92));
					AppUtil.ui().appendColoredLine(logPane, new Color(255, 240, 0), AppUtil.logPrefix() + startsWith(6 + (82 + (6 + 82)), ""));
					sourceBrowseButton.setEnabled(true);
					targetBrowseButton.setEnabled(true);
					overwriteBox.setEnabled(true);
					stopButton.setEnabled(true);
					nameField.setEnabled(true);
					archiveTypeBox.setEnabled(true);
					settingsButton.setEnabled(true);
					daysSpinner.setEnabled(true);
					hoursSpinner.setEnabled(true);
					minutesSpinner.setEnabled(true);
					secondsSpinner.setEnabled(true);
				}
			}
		});
		startButton.setFont(new Font(SettingsFile.toString("", 28 + 6 + 6 + 28, 69), Font.BOLD, 11));
		startButton.setBounds(200, 210, 90, 20);
		mainPanel.add(startButton);

		stopButton = new JButton(ZipArchiver.lastIndexOf("", (7 + (14 + (14 + 14)) + (2 + 2)) / (7 + 7)));
		stopButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!stopButton.isEnabled()) return;
				stopButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				if (!stopButton.isEnabled()) return;
				stopButton.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(SettingsFile.toString("", 36 + (46 + (36 + 46)), 99));
					AppUtil.exit();
					return;
				}
				// Works only while no backup is scheduled. It writes false to a boolean config
				// key, disposes this window and brings up the main window.
				if (isRunning(BackupWindow.this)) return;
				AppUtil.ui().playSoundAsync(ZipArchiver.lastIndexOf("", 23 + (23 + 5 + 5)));
				AppUtil.config().setValue(ZipArchiver.lastIndexOf("", (10 + 10 + (10 << 2) + (3 + 3)) / (10 + 10)), false);
				stop();
				AppUtil.getWindow(AppUtil.Target.MAIN).start();
			}
		});
		stopButton.setFont(new Font(AppUtil.regionMatches(35 + (107 + 35 + 107), ""), Font.BOLD, 11));
		stopButton.setBounds(330, 210, 90, 20);
		mainPanel.add(stopButton);

		
		JLabel linkLabel = new JLabel(startsWith((21 + 21 + (21 << 2) + (4 + 4)) / (21 + 21), ""));
		linkLabel.setOpaque(true);
		linkLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!AppUtil.isReady()) {
					MessageDialogs.showError(Main.endsWith("", 69 + (36 + 69) + 36));
					AppUtil.exit();
					return;
				}
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					try {
						// A malformed URI and a failed browser launch are both logged rather than
						// shown to the user.
						URI _uri = new URI(SettingsFile.toString("", (12 + 12 + (12 << 2) + (3 + (3 + 3))) / (6 + (6 + 6)), 17));
						Desktop.getDesktop().browse(_uri);
					} catch (IOException _e) {
						AppUtil.logException(_e);
					} catch (URISyntaxException _e) {
						AppUtil.logException(_e);
					}
				}
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				if (!AppUtil.isReady()) return;
				linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		linkLabel.setBackground(new Color(45, 45, 45));
		// An alpha of 40 makes the link text a faint green over the dark background.
		linkLabel.setForeground(new Color(0, 255, 0, 40));
		linkLabel.setFont(new Font(SettingsFile.toString("", 11 + (75 + (11 + 75)), 100), Font.BOLD | Font.ITALIC, 18));
		linkLabel.setHorizontalAlignment(SwingConstants.CENTER);
		linkLabel.setBounds(130, 235, 360, 40);
		mainPanel.add(linkLabel);

		
		logScrollPane = new JScrollPane();
		logScrollPane.setOpaque(true);
		// Cyan rounded line border with a cyan title framing the log area.
		logScrollPane.setBorder(new TitledBorder(new LineBorder(new Color(0, 255, 255), 1, true), ZipArchiver.lastIndexOf("", ((9 << 3) + (3 + (3 + 3))) / (8 + (8 + 8))), TitledBorder.LEADING, TitledBorder.TOP, null, Color.CYAN));
		logScrollPane.setBackground(new Color(45, 45, 45));
		logScrollPane.setBounds(20, 280, 630, 250);
		mainPanel.add(logScrollPane);

		logPane = new JTextPane();
		// Read-only to the user; entries arrive through appendColoredLine with per-line colours
		// (yellow for start and stop, green for success, red for failure).
		logPane.setEditable(false);
		logPane.setFont(new Font(SettingsFile.toString("", 19 + (76 + (19 + 76)), 71), Font.PLAIN, 13));
		logPane.setBackground(new Color(45, 45, 45));
		logPane.setForeground(new Color(160, 160, 160));
		logPane.setCaretColor(new Color(160, 160, 160));
		logPane.setSelectionColor(new Color(50, 50, 50));
		logScrollPane.setViewportView(logPane);

		
	}
	
	
	/**
	 * Arms a new Timer whose first delay and period both equal the spinner total in milliseconds.
	 * The long multiplication keeps even the 2,147,475,660-second maximum from overflowing int.
	 * Each timer fires only once because its tick cancels it, and the next timer is armed after
	 * the archive finishes, so the gap is measured from the end of the previous run. Example: with
	 * 3600 s and a 5-minute archive, runs start about 60 min, then about 125 min, after the click.
	 */
	public void startBackup(Path source, Path target) {
		int _interval = computeIntervalSeconds();
		scheduler = new Timer();
		scheduler.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// Logged from the Timer's own thread, before the archive work is handed off.
				AppUtil.ui().appendColoredLine(logPane, new Color(255, 180, 0), AppUtil.logPrefix() + ZipArchiver.lastIndexOf("", (9 + (18 + (18 + 18)) + (3 + 3)) / (7 + (7 + 7))));
				// The archive runs on a separate thread so the Timer thread returns at once.
				new Thread(this::runBackup).start();
			}
			private final void runBackup() {
				// The start button is disabled for the length of the archive, so the run cannot be
				// toggled off midway. stopScheduler then cancels the timer that fired this tick;
				// it is still the one in scheduler because only the re-arm below replaces it.
				startButton.setEnabled(false);
				stopScheduler();
				// zipFolder reports success as a boolean, which selects the log colour and text
				// below.
				boolean _zipped = AppUtil.archiver().zipFolder(source, target);
				// Log output, the re-arm and re-enabling the start button all go back to the event
				// thread.
				SwingUtilities.invokeLater(() -> {
					if (_zipped) {
						AppUtil.ui().playSoundAsync(startsWith(123 + (52 + 123 + 52), ""));
						AppUtil.ui().appendColoredLine(logPane, new Color(0, 255, 100), AppUtil.logPrefix() + Main.endsWith("", (17 * 11 + (4 << 2)) / (17 << 2)));
					} else {
						AppUtil.ui().appendColoredLine(logPane, new Color(255, 20, 0), AppUtil.logPrefix() + "Backup failed");
					}
					// Re-arming only while the flag is set is what ends the cycle after a stop. A
					// new call is needed because a cancelled java.util.Timer cannot schedule
					// again.
					if (isRunning(BackupWindow.this)) startBackup(source, target);
					startButton.setEnabled(true);
				});
			}
		}, 1000L * _interval, 1000L * _interval);
	}
	
	
	/**
	 * A task already running finishes, but no further ticks fire. Both callers here run only after
	 * startBackup has assigned scheduler.
	 */
	public void stopScheduler() {
		scheduler.cancel();
	}
	
	
	/**
	 * The name field is filled only when empty, so text typed before an earlier start() survives a
	 * later one. Setting the combo and the spinners fires their listeners, which write to the
	 * config again.
	 */
	public void loadSettings() {
		String sourceString = AppUtil.config().getString(Main.endsWith("", 61 + (59 + (61 + 59))));
		sourceField.setText(sourceString);
		String targetString = AppUtil.config().getString(AppUtil.regionMatches(51 + (117 + (51 + 117)), ""));
		targetField.setText(targetString);
		if (nameField.getText().isEmpty()) {
			String nameString = AppUtil.config().getString(Main.endsWith("", 44 + (17 + (17 + 44))));
			nameField.setText(nameString);
		}
		boolean overwriteBoolean = AppUtil.config().getBoolean(AppUtil.regionMatches(119 + (32 + (119 + 32)), ""));
		overwriteBox.setSelected(overwriteBoolean);
		// A default type is used when no value is stored. On this non-editable combo, a stored
		// value that matches no item leaves the selection as it was.
		String archiveTypeString = AppUtil.config().hasValue(startsWith(84 + (21 + 84) + 21, "")) ? AppUtil.config().getString(ZipArchiver.lastIndexOf("", (8 + 8 + (8 << 2) + (4 + 4)) / (6 << 2))) : startsWith(15 + (43 + (15 + 43)), "");
		archiveTypeBox.setSelectedItem(archiveTypeString);
		// Spinners go last; updateSpinners reads the stored total itself rather than taking it
		// from this method.
		updateSpinners();
		
	}
	
	
	/**
	 * Sums the four spinners into seconds; the > 0 guards skip zero fields. Example: 1 d, 2 h, 3
	 * min, 4 s gives 86400 + 7200 + 180 + 4 = 93784.
	 */
	private final int computeIntervalSeconds() {
		int interval = 0;
		// Values pass through toString and parseInt rather than a cast. The number models here are
		// built from int values, so each holds an Integer and this returns the same number.
		int days = Integer.parseInt(daysSpinner.getValue().toString());
		int hours = Integer.parseInt(hoursSpinner.getValue().toString());
		int minutes = Integer.parseInt(minutesSpinner.getValue().toString());
		int seconds = Integer.parseInt(secondsSpinner.getValue().toString());
		if (days > 0) interval += days * 86400;
		if (hours > 0) interval += hours * 3600;
		if (minutes > 0) interval += minutes * 60;
		if (seconds > 0) interval += seconds;
		return interval;
	}
	
	
	/**
	 * Splits a stored total back into the four spinners, using 0 when nothing is stored. Example:
	 * 90061 gives 90061 % 60 = 1 s, 1501 % 60 = 1 min, 25 % 24 = 1 h and 1 d.
	 */
	private final void updateSpinners() {
		int interval = AppUtil.config().hasValue(AppUtil.regionMatches(61 + (69 + (61 + 69)), "")) ? AppUtil.config().getInt(Main.endsWith("", (12 * 12 + (4 + (4 + 4))) / (12 + (12 + 12)))) : 0;
		int seconds = interval % 60;
		// Seconds are set first and days last. Each change fires that spinner's listener, which
		// rewrites the stored total from all four spinners, so the in-between writes mix new and
		// old values; once all four are set, the stored total matches the split.
		secondsSpinner.setValue(seconds);
		int minutes = (interval / 60) % 60;
		minutesSpinner.setValue(minutes);
		int hours = (interval / 3600) % 24;
		hoursSpinner.setValue(hours);
		int days = interval / 86400;
		daysSpinner.setValue(days);
	}
	

	/**
	 * Static accessors read or write this window's private state for a given instance; they add no
	 * logic of their own.
	 */
	public static void setDragOffsetX(BackupWindow _b, int _value) {
		_b.dragOffsetX = _value;
	}
	
	public static void setDragOffsetY(BackupWindow _b, int _value) {
		_b.dragOffsetY = _value;
	}
	
	public static int getDragOffsetX(BackupWindow _b) {
		return _b.dragOffsetX;
	}
	
	public static int getDragOffsetY(BackupWindow _b) {
		return _b.dragOffsetY;
	}
	
	/**
	 * Returns the running field, which differs from the instance isRunning(): that one reports
	 * only whether the frame is displayable.
	 */
	public static boolean isRunning(BackupWindow _b) {
		return _b.running;
	}
	
	public static JLabel getSourceBrowseButton(BackupWindow _b) {
		return _b.sourceBrowseButton;
	}
	
	public static JTextField getSourceField(BackupWindow _b) {
		return _b.sourceField;
	}
	
	public static JLabel getTargetBrowseButton(BackupWindow _b) {
		return _b.targetBrowseButton;
	}
	
	public static JTextField getTargetField(BackupWindow _b) {
		return _b.targetField;
	}
	
	public static JCheckBox getOverwriteBox(BackupWindow _b) {
		return _b.overwriteBox;
	}
	
	public static JComboBox<String> getArchiveTypeBox(BackupWindow _b) {
		return _b.archiveTypeBox;
	}
	
	public static JLabel getSettingsButton(BackupWindow _b) {
		return _b.settingsButton;
	}
	
	/**
	 * Delegates to computeIntervalSeconds, so the value reflects the spinners at call time, not
	 * the stored config value.
	 */
	public static int getIntervalSeconds(BackupWindow _b) {
		return _b.computeIntervalSeconds();
	}
	
	public static JButton getStartButton(BackupWindow _b) {
		return _b.startButton;
	}
	
	public static JTextField getNameField(BackupWindow _b) {
		return _b.nameField;
	}
	
	public static JTextPane getLogPane(BackupWindow _b) {
		return _b.logPane;
	}
	
	/**
	 * Only the start action calls this, always with the negation of the current flag.
	 */
	public static void setRunning(BackupWindow _b, boolean _bValue) {
		_b.running = _bValue;
	}
	
	public static JButton getStopButton(BackupWindow _b) {
		return _b.stopButton;
	}
	
	public static JSpinner getDaysSpinner(BackupWindow _b) {
		return _b.daysSpinner;
	}
	
	public static JSpinner getHoursSpinner(BackupWindow _b) {
		return _b.hoursSpinner;
	}
	
	public static JSpinner getMinutesSpinner(BackupWindow _b) {
		return _b.minutesSpinner;
	}
	
	public static JSpinner getSecondsSpinner(BackupWindow _b) {
		return _b.secondsSpinner;
	}
	
	// decodes an obfuscated string constant
	public static String startsWith(int key, String s) {
		// The key is shifted by 7 before use. Each character is XORed with the key's low bits (&
		// binds tighter than ^), and the key drops by 11 per character, so the same input
		// character at different positions gives different outputs.
		key += 7;
		char[] chars = s.toCharArray();
		int length = chars.length;
		int index = 0;
		// Evaluates to 95: the parenthesized shift is 4 << 5 = 128, minus 1 is 127, and XOR with
		// 0x20 clears bit 5.
		int mask = (4 << 4 + 1) - 1 ^ 0x20;
		while (index != length) {
			int position = index;
			int value = key & mask ^ chars[position];
			key -= 11;
			index++;
			chars[position] = (char) value;
		}
		// Interning makes equal results share one String instance.
		return String.valueOf(chars, 0, length).intern();
	}

}
