/*
 * Reuses the nickname editor but posts the edited text under studentName.
 */
package com.example.administrator.haisitangcom.contrils;

/**
 * 修改姓名
 */
public class nameActivity extends nickActivity {
    public nameActivity() {
        field = "studentName";
    }
}
