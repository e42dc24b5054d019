package com.example.administrator.haisitangcom.contrils;

/**
 * 我的消息（内容不在本工程中，只有标题栏）
 */
public class messageActivity extends TitleActivity {
}
