package com.daltadex.connect.core

/** The session that SessionHolder keeps; nothing reads a member of it in this copy. */
class AppContextHolder
