/*
 * A dialog with one checkbox that turns the program's sounds on or off, and a close button. Each
 * click on the box writes the new value to the settings file at once. start reloads the box from
 * UiHelper.isSoundOn, so a reopened dialog shows the stored value.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The settings dialog: whether the program plays its sounds, saved in the settings file.
 */
public class SettingsDialog extends JDialog implements BackupController {
	private JCheckBox soundBox;
	
	@Override
	public void start() {
		// The setting is read on every start, not once in the constructor, because stop and a
		// later start reuse the same cached instance.
		soundBox.setSelected(AppUtil.getUi().isSoundOn());
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}
	
	@Override
	public void stop() {
		dispose();
	}
	
	@Override
	public boolean isRunning() {
		// dispose makes the dialog non-displayable, so this turns false after stop even though
		// AppUtil keeps the object.
		return this.isDisplayable();
	}
	
	// the dialog has no path fields
	@Override
	public void setSourcePath(String path) {
	}
	
	@Override
	public void setOutputPath(String path) {
	}
	
	public SettingsDialog() {
		this.setTitle("Settings");
		this.setSize(250, 110);
		this.setResizable(false);
		
		JPanel contentPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 12));
		contentPanel.setBackground(new Color(45, 45, 45));
		setContentPane(contentPanel);
		
		this.soundBox = new JCheckBox("Play sounds");
		soundBox.setBackground(new Color(45, 45, 45));
		soundBox.setForeground(new Color(210, 210, 210));
		soundBox.addActionListener(ae -> AppUtil.getSettings().setValue(UiHelper.SOUND_KEY, soundBox.isSelected()));
		contentPanel.add(soundBox);
		
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(ae -> stop());
		contentPanel.add(closeButton);
	}
	
	public static JCheckBox getSoundBox(SettingsDialog dialog) {
		return dialog.soundBox;
	}
}
