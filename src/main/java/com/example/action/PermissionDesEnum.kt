package com.example.action

/**
 * Why the app asks for a permission: the title and text shown beside the system request.
 */
enum class PermissionDesEnum(val title: String, val des: String) {
    ITEM1("读取存储空间", "用于读取已下载的文件与安装包"),
    ITEM2("写入存储空间", "用于把下载的文件保存到手机"),
    ITEM4("安装应用", "用于在下载完成后安装应用"),
    ITEM21("所有文件访问", "用于把下载的文件保存到手机的下载目录并打开它们"),
}
