/*
 * Stand-in for the client framework library's UIUtil, which cannot be had here: a read-only table
 * of result rows set into a scroll pane.
 */
package com.seltarel.csfrm.util;

import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class UIUtil {

    public static JTable genResultSetTable(JScrollPane scrollPane, List<Object[]> rows, String[] columnNames, int[] columnWidths) {
        DefaultTableModel model = new DefaultTableModel(rows.toArray(new Object[0][]), columnNames) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable table = new JTable(model);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int i = 0; i < columnWidths.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(columnWidths[i]);
        }
        scrollPane.setViewportView(table);
        return table;
    }
}
