/*
 * Stand-in for the client framework library's status bar, which cannot be had here: the operation
 * message line and one label for each named link.
 */
package com.seltarel.csfrm.ui.panel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PublicPanel extends JPanel {

    private final JLabel opMsg = new JLabel(" ");
    private final Map<String, JLabel> links = new HashMap<String, JLabel>();

    public PublicPanel() {
        super(new FlowLayout(FlowLayout.LEFT));
        setBorder(BorderFactory.createEtchedBorder());
        opMsg.setName("opMsg");
        add(opMsg);
    }

    public void setOpMsg(String msg, Color color) {
        opMsg.setForeground(color);
        opMsg.setText(msg);
    }

    public void setOpLink(String name, String text) {
        showLink(name, text, Color.black);
    }

    public void setOpLinkError(String name, String text) {
        showLink(name, text, Color.red);
    }

    private void showLink(String name, String text, Color color) {
        JLabel link = links.get(name);
        if (link == null) {
            link = new JLabel();
            links.put(name, link);
            add(link);
        }
        link.setForeground(color);
        link.setText(name + ": " + text);
    }
}
