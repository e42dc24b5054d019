package com.example.administrator.haisitangcom.contrils;

/**
 * 我的收藏（内容不在本工程中，只有标题栏）
 */
public class collectionActivity extends TitleActivity {
}
