package com.daltadex.connect.inapp

// The in-app components' services (InAppComponents, InAppDependencies). Their callers call none of
// their members, and the core's registry that provides them is not in this copy (README).

interface InAppPreferences

interface CryptoHelper

interface NetworkMonitor

interface NetworkInfo
