package com.example.administrator.haisitangcom.contrils;

/**
 * 分享（内容不在本工程中，只有标题栏）
 */
public class shareActivity extends TitleActivity {
}
