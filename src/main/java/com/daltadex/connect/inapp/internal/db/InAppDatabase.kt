package com.daltadex.connect.inapp.internal.db

import app.tables.Database

internal abstract class InAppDatabase : Database()
